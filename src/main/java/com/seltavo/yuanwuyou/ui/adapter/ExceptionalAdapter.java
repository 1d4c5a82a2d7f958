/*
 * Each list entry is a picture URL that Glide loads, using the kept context, into img_view_icon of
 * the caller's layout.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.seltavo.yuanwuyou.R;

import java.util.List;

/**
 * Grid of the pictures (URLs) of the reward dialog.
 */
public class ExceptionalAdapter extends SmartRecyclerAdapter<String> {

    private final Context context;

    public ExceptionalAdapter(Context context, List<String> images, int layoutId) {
        super(images, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        ImageView icon = holder.findViewById(R.id.img_view_icon);
        // Reloaded on each bind so a recycled cell shows its own picture.
        Glide.with(context).load(model).into(icon);
    }
}
