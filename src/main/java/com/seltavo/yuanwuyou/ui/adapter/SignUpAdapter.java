/*
 * Binds one DataCircle per row of a SmartRefresh recycler list: Glide loads the image URL into a
 * rounded image view, and the name and number go into two text views.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class SignUpAdapter extends SmartRecyclerAdapter<DataCircle> {
    private Context context;

    protected SignUpAdapter() {
        super(null, 0);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataCircle model, int position) {
        RadiusImageView imageView = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        // The image request is tied to the row view's own context, and fitCenter scales the
        // picture to fit inside the view without cropping.
        Glide.with(holder.itemView.getContext()).load(model.getImage()).fitCenter().into(imageView);
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_content, model.getNumber());
    }
}
