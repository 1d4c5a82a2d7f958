/*
 * Binds DataCircle records into item_recycleview_my_circle rows, with a Glide-loaded image, the
 * name and the number text. The list lives in SmartRecyclerAdapter, which calls onBindViewHolder
 * as rows become visible.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class NavigationNearAdapter extends SmartRecyclerAdapter<DataCircle> {

    /**
     * Context handed to Glide for each image request.
     */
    private Context context;

    public NavigationNearAdapter(Context context, List<DataCircle> dataSource, int itemLayoutId) {
        // This is the same row layout that the hot and recommend circle adapters use.
        super(dataSource, R.layout.item_recycleview_my_circle);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataCircle model, int position) {
        RadiusImageView iconImage = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        // fitCenter keeps the whole image visible and its proportions unchanged inside the rounded
        // view.
        Glide.with(context)
                .load(model.getImage())
                .fitCenter()
                .into(iconImage);


        holder.text(R.id.tv_view_name, model.getName());
        // The number is shown exactly as getNumber() supplies it.
        holder.text(R.id.tv_view_num, model.getNumber());
    }
}
