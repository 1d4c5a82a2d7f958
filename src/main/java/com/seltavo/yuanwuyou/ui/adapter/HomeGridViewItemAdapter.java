/*
 * Fills the home category grid with an icon and a name for each IndexTypeBean, and forwards taps
 * to an optional OnItemClickListener. Storage credentials are read from SharedPrefsHelper once, in
 * the constructor. Each bind builds an OssClient to turn typeImg into a URL, except for the 更多分类
 * entry, whose icon loads directly from typeImg10. Glide shows ic_empty_photo when a load fails.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.IndexTypeBean;

import java.util.List;

/**
 * 首页分类网格的Adapter
 */
public class HomeGridViewItemAdapter extends RecyclerView.Adapter<HomeGridViewItemAdapter.GridItemViewHolder> {

    private Context context;
    private IndexTypeBean currentType;
    private List<IndexTypeBean> typeList;
    private OnItemClickListener itemClickListener;

    private SharedPrefsHelper prefs;
    private String accessKeyId = "",accessKeySecret="",endPoint="http://oss-cn-shanghai.aliyuncs.com";
    private String bucketNameStr = "bucket-shanghai-dev",securityToken="";
    private OssClient ossClient;

    /**
     * Credentials are captured at construction, so a later change in preferences is not seen by
     * this instance.
     */
    public HomeGridViewItemAdapter(Context context, List<IndexTypeBean> typeList) {
        this.context = context;
        this.typeList = typeList;
        prefs = new SharedPrefsHelper(context);
        accessKeyId = prefs.getString("oss_accessKeyId");
        accessKeySecret = prefs.getString("oss_accessKeySecret");
        prefs.getString("oss_expiration");
        securityToken = prefs.getString("oss_securityToken");
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(GridItemViewHolder holder, int position) {
        currentType = typeList.get(position);

        // The client is rebuilt on every bind from the captured credentials, and subjectImg is
        // computed before the branch below picks which source to load.
        ossClient = new OssClient(context.getApplicationContext(),accessKeyId,accessKeySecret,endPoint,bucketNameStr,securityToken );
        ossClient.init();
        String subjectImg = ossClient.getObjectUrl(currentType.getTypeImg());

        //加载网络图片并显示
        if("更多分类".equals(currentType.getTypeValue())){
            // The 更多分类 item uses typeImg10 as a direct load source; its error placeholder is set
            // through RequestOptions, which Glide treats the same as the chained error call in the
            // other branch.
            com.bumptech.glide.Glide.with(context).load(currentType.getTypeImg10()).fitCenter().apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.ic_empty_photo)).into(holder.imageView);
        }else{
            // Every other item loads the URL derived from typeImg.
            com.bumptech.glide.Glide.with(context).load(subjectImg).error(R.mipmap.ic_empty_photo).fitCenter().into(holder.imageView);
        }
        holder.nameView.setText(currentType.getTypeValue());
    }

    @Override
    public int getItemCount() {
        return typeList == null ? 0 : typeList.size();
    }

    @Override
    public GridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the grid cell keeps its root layout_
        // attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_adapter, parent, false);
        return new GridItemViewHolder(view);
    }

    class GridItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameView;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_view_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_view_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // position is the holder's position at tap time and indexes typeList.
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
