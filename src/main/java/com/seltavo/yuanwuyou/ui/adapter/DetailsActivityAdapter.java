/*
 * Binds each sign-up record to one row by filling five text views from the bean. The row layout
 * comes from the caller and must contain all five ids; the context argument is not kept.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetalisActivityBean;

import java.util.List;

/**
 * Sign-ups of an activity: who, in which circle, what, when and the sign-up number.
 */
public class DetailsActivityAdapter extends SmartRecyclerAdapter<DetalisActivityBean> {

    public DetailsActivityAdapter(Context context, List<DetalisActivityBean> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DetalisActivityBean model, int position) {
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_circle, model.getCircle());
        holder.text(R.id.tv_view_content, model.getContent());
        holder.text(R.id.tv_view_time, model.getTime());
        // String.valueOf turns the number into text, so 12 shows as "12".
        holder.text(R.id.tv_view_num, String.valueOf(model.getNum()));
    }
}
