/*
 * Binds ranking beans into item_revenue_ranking rows, each showing an image, a title and a price,
 * through the SmartRecyclerAdapter base, which receives the list and the layout in the
 * constructor. The stored context is used only for Glide image loading.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.RevenueRankingBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class RevenueRankingAdapter extends SmartRecyclerAdapter<RevenueRankingBean> {

    private Context context;

    public RevenueRankingAdapter(Context context, List<RevenueRankingBean> list, int size) {
        super(list, R.layout.item_revenue_ranking);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, RevenueRankingBean model, int i) {
        RadiusImageView iconImage = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        com.bumptech.glide.Glide.with(context).load(model.getImg()).fitCenter().into(iconImage);

        holder.text(R.id.tv_view_name,model.getTitle());
        // The price gets a yuan sign prefix, so a price of 12.5 shows as "￥12.5".
        holder.text(R.id.tv_view_price,"￥" + model.getPrice());
    }


}
