/*
 * Shows CircleOutsideBean entries through SmartRecyclerAdapter, with rows built from
 * item_to_promote_manager_adapter. Binding loads the image into image_reward with Glide and writes
 * the name, the price with a yuan sign, and the promotion earning into their text views.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleOutsideBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class ToPromoteManagerAdapter extends SmartRecyclerAdapter<CircleOutsideBean> {

    /**
     * Kept from the constructor so each bind can pass it to Glide.with.
     */
    private Context context;

    public ToPromoteManagerAdapter(Context context, List<CircleOutsideBean> list, int layoutId) {
        super(list, R.layout.item_to_promote_manager_adapter);
        this.context =context;

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CircleOutsideBean model, int position) {
        RadiusImageView imgReward = (RadiusImageView) holder.findViewById(R.id.image_reward);
        com.bumptech.glide.Glide.with(context).load(model.getImg()).fitCenter().into(imgReward);
        holder.text(R.id.tv_reward_content, model.getName());
        holder.text(R.id.tv_reward_price, "￥"+model.getPrice());
        // The earning is shown after a fixed Chinese label and the yuan sign.
        holder.text(R.id.tv_promote, "推广可赚￥" +model.getPromotePrice());

        SuperButton joinCircleNO = (SuperButton) holder.findViewById(R.id.join_circle_no);

        ImageView wxShare2 = (ImageView) holder.findViewById(R.id.wx_share);

    }

}
