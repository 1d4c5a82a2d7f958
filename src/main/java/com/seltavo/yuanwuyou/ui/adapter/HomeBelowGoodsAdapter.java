/*
 * Binds home-page store records into grid cells showing a picture, subject, price and sales count,
 * and reports taps through OnItemClickListener. The constructor reads storage credentials once
 * from SharedPrefsHelper. Each bind then builds an OssClient from those credentials to turn the
 * record's subjectImg key into a URL. Glide loads that URL and falls back to ic_empty_photo on
 * failure.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.StoreRecordsBean;
import com.seltavo.yuanwuyou.view.RoundedImageView;

import java.util.List;

/**
 * 首页商品列表的Adapter
 */
public class HomeBelowGoodsAdapter extends RecyclerView.Adapter<HomeBelowGoodsAdapter.GoodsViewHolder> {

    private Context context;
    private StoreRecordsBean currentBean;
    private List<StoreRecordsBean> storeList;
    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored.
     */
    private OnItemClickListener itemClickListener;

    private SharedPrefsHelper prefs;
    private String accessKeyId = "",accessKeySecret="",endPoint="http://oss-cn-shanghai.aliyuncs.com";
    private String bucketNameStr = "bucket-shanghai-dev",securityToken="";
    private OssClient ossClient;


    /**
     * Credentials are read only here, so values written to preferences after construction reach an
     * adapter only when a new one is made.
     */
    public HomeBelowGoodsAdapter(Context context, List<StoreRecordsBean> storeList) {
        this.context = context;
        this.storeList = storeList;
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
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        currentBean = storeList.get(position);

        // Every bound cell gets a newly built and initialised client using the credentials
        // captured in the constructor; getObjectUrl then maps the stored image key to the URL
        // loaded below.
        ossClient = new OssClient(context.getApplicationContext(),accessKeyId,accessKeySecret,endPoint,bucketNameStr,securityToken );
        ossClient.init();
        String subjectImg = ossClient.getObjectUrl(currentBean.getSubjectImg());

        com.bumptech.glide.Glide.with(context).load(subjectImg).error(R.mipmap.ic_empty_photo).fitCenter().into(holder.imageView);

        holder.titleView.setText(currentBean.getSubject());
        // The price is passed as the format argument of the rmb_X string resource, so the text
        // around it comes from resources.
        holder.priceView.setText(context.getString(R.string.rmb_X,currentBean.getCommonPrice()));
        holder.numView.setText(currentBean.getSaleNum()+"人购买");
    }

    @Override
    public int getItemCount() {
        return storeList == null ? 0 : storeList.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item root's layout_ attributes are not applied, and RecyclerView
        // supplies default layout params when the view is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_store_adapter, null, false);
        return new GoodsViewHolder(view);
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imageView;
        private TextView titleView, priceView,numView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.img_view_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_view_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_discount_price);
            numView = (TextView) itemView.findViewById(R.id.tv_original_num);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getPosition gives the holder's position at tap time, which the listener
                        // can use to index storeList.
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
