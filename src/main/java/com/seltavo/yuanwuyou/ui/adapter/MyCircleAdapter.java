/*
 * Binds DataCircle items into the item_recycleview_my_circle row layout through the
 * SmartRecyclerAdapter base, which holds the data list and supplies the view holder lookups; each
 * row shows an image loaded with Glide plus a name and a number.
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

public class MyCircleAdapter extends SmartRecyclerAdapter<DataCircle> {
    private Context context;

    public MyCircleAdapter(Context context, List<DataCircle> data, int pageLength) {
        super(data, R.layout.item_recycleview_my_circle);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataCircle model, int position) {
        // The image view is found through the holder on each bind, and Glide then fits the loaded
        // image inside it.
        RadiusImageView imageView = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        Glide.with(context).load(model.getImage()).fitCenter().into(imageView);
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_num, model.getNumber());
    }
}
