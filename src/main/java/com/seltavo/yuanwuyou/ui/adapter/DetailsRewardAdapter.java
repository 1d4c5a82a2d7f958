/*
 * Binds each reward to six text views of the caller's row layout; the context argument is not
 * kept.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetalisRewardBean;

import java.util.List;

/**
 * Rewards: poster, circle, content, time, amount and state (e.g. "悬赏中").
 */
public class DetailsRewardAdapter extends SmartRecyclerAdapter<DetalisRewardBean> {

    public DetailsRewardAdapter(Context context, List<DetalisRewardBean> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DetalisRewardBean model, int position) {
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_circle, model.getCircle());
        holder.text(R.id.tv_view_content, model.getContent());
        holder.text(R.id.tv_view_time, model.getTime());
        // Adds the yen sign in front, so a price of 20 shows as "￥20".
        holder.text(R.id.tv_view_num, "￥" + model.getPrice());
        holder.text(R.id.tv_view_state, model.getRewarding());
    }
}
