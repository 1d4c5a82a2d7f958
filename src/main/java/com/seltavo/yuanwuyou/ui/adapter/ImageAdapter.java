/*
 * Binds a list of image address strings to rows of the item_recycleview_my_circle layout, loading
 * each one into a rounded image view with Glide.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class ImageAdapter extends SmartRecyclerAdapter<String> {

    private Context context;

    public ImageAdapter(Context context, List<String> mList, int layoutId) {
        super(mList, R.layout.item_recycleview_my_circle);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        RadiusImageView imgIcon = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        // Glide loads the string as given and scales it with fitCenter, and the load is started
        // from the context kept by the constructor.
        com.bumptech.glide.Glide.with(context).load(model).fitCenter().into(imgIcon);
    }
}
