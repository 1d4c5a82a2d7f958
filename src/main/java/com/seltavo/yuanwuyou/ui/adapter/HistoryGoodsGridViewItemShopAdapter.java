/*
 * Shows history goods (CollectRecordsBean) as grid cells with an image, a name, a price and a
 * purchase count, and passes taps to an optional listener. The constructor reads three stored
 * strings from SharedPrefsHelper once. For each bind, onBindViewHolder builds a new OssClient from
 * those strings, calls init, and turns the record's subject image key into a URL, which Glide then
 * loads into the cell. A failed load shows the empty-photo image. Because the strings are read
 * only in the constructor, a new adapter must be created to pick up values stored later.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.CollectRecordsBean;
import com.seltavo.yuanwuyou.view.RoundedImageView;

import java.util.List;

/**
 * @desc 商城历史商品-适配器
 */
public class HistoryGoodsGridViewItemShopAdapter extends RecyclerView.Adapter<HistoryGoodsGridViewItemShopAdapter.HistoryGoodsViewHolder> {

    private Context context;
    private List<CollectRecordsBean> items;
    private CollectRecordsBean currentRecord;
    /**
     * Read when a tap happens, so it can be set before or after the cells are created.
     */
    private HistoryGoodsItemClickListener itemClickListener;
    /**
     * Used only in the constructor to read the stored strings.
     */
    private SharedPrefsHelper preferences;
    /**
     * Replaced by a new instance on every bind, so it holds the client from the most recent bind.
     */
    private OssClient ossManager;
    /**
     * Loaded in the constructor from preferences and passed to every OssClient built in
     * onBindViewHolder.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";

    public HistoryGoodsGridViewItemShopAdapter(Context context, List<CollectRecordsBean> items) {
        this.context = context;
        this.items = items;
        preferences = new SharedPrefsHelper(context);
        // The keys must match the ones the values were saved under. A missing key gives whatever
        // getString returns by default.
        accessKeyId = preferences.getString("oss_accessKeyId");
        accessKeySecret = preferences.getString("oss_accessKeySecret");
        preferences.getString("oss_expiration");
        securityToken = preferences.getString("oss_securityToken");
    }

    //定义回调接口
    public interface HistoryGoodsItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HistoryGoodsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryGoodsViewHolder holder, int position) {
        // Kept on the adapter and overwritten on each bind.
        currentRecord = items.get(position);
        // 创建 OSS 客户端并生成图片地址
        ossManager = new OssClient(context.getApplicationContext(),
                accessKeyId,
                accessKeySecret,
                "http://oss-cn-shanghai.aliyuncs.com",
                "bucket-shanghai-dev",
                securityToken
        );
        // init runs before getObjectUrl, so the client is set up before it builds a URL.
        ossManager.init();
        // The record's subject image key is turned into the URL that Glide loads.
        String imgUrl = ossManager.getObjectUrl(currentRecord.getSubjectImg());
        // If the URL fails to load, the cell shows the empty-photo mipmap instead of staying
        // blank.
        com.bumptech.glide.Glide.with(context).load(imgUrl).error(R.mipmap.ic_empty_photo).fitCenter().into(holder.iconView);
        holder.nameView.setText(currentRecord.getSubject());
        // Hidden on every bind, so this cell layout never shows its description view here.
        holder.descriptionView.setVisibility(View.GONE);
        // The price is formatted through the rmb_X string resource, so the currency format comes
        // from the resources.
        holder.priceView.setText(context.getString(R.string.rmb_X, currentRecord.getPrice()));
        // A sale count of 88 shows as "88人购买".
        holder.saleNumView.setText(currentRecord.getSaleNum() + "人购买");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public HistoryGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuan_goods_gridview_adapter, parent, false);
        return new HistoryGoodsViewHolder(view);
    }

    /**
     * Inner, so its click handler can read the adapter's listener.
     */
    class HistoryGoodsViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView iconView;
        private TextView nameView;
        private TextView descriptionView;
        private TextView priceView;
        private TextView saleNumView;

        public HistoryGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            iconView = itemView.findViewById(R.id.img_view_icon);
            nameView = itemView.findViewById(R.id.tv_view_name);
            descriptionView = itemView.findViewById(R.id.tv_shuoming);
            priceView = itemView.findViewById(R.id.tv_discount_price);
            saleNumView = itemView.findViewById(R.id.tv_original_num);
            // 添加点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != itemClickListener) {
                        // Taps are ignored while no listener is set.
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
