/*
 * Binds DataCircle items to item_my_like_circle rows: an image loaded with Glide into a rounded
 * image view, plus the item's name and number as text.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class LikeCircleAdapter extends SmartRecyclerAdapter<DataCircle> {

    private Context context;

    public LikeCircleAdapter(Context context, List<DataCircle> mList, int layoutId) {
        super(mList, R.layout.item_my_like_circle);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataCircle model, int position) {
        RadiusImageView imgIcon = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        // The image comes from getImage() and is scaled with fitCenter, and Glide is started from
        // the context kept by the constructor.
        com.bumptech.glide.Glide.with(context).load(model.getImage()).fitCenter().into(imgIcon);
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_num, model.getNumber());
    }
}
