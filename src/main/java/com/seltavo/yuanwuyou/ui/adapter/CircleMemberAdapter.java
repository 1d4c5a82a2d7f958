/*
 * Shows each DataCircle as a round image and a name in item_recycleview_circle_member rows, with
 * list storage and view holders supplied by SmartRecyclerAdapter.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class CircleMemberAdapter extends SmartRecyclerAdapter<DataCircle> {
    //上下文
    private Context context;

    /**
     * The row layout is fixed here; the context is kept for loading images with Glide during
     * binding.
     */
    public CircleMemberAdapter(Context context, List<DataCircle> list, int index) {
        super(list, R.layout.item_recycleview_circle_member);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataCircle model, int position) {
        RadiusImageView icon = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        com.bumptech.glide.Glide.with(context).load(model.getImage()).fitCenter().into(icon);
        holder.text(R.id.tv_view_name, model.getName());
    }
}
