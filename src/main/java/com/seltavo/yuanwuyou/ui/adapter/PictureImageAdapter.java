/*
 * Shows picked LocalMedia items as thumbnails through the SmartRecyclerAdapter base, which
 * receives the list and the item_picture_image layout. onBindViewHolder loads each model into the
 * rounded image view with Glide, and getData returns the list this class also holds.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.seltavo.yuanwuyou.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class PictureImageAdapter extends SmartRecyclerAdapter<LocalMedia> {

    private Context context;
    private List<LocalMedia> mediaList;

    public PictureImageAdapter(Context context, List<LocalMedia> mediaList, int layoutId) {
        super(mediaList, R.layout.item_picture_image);
        this.context = context;
        this.mediaList = mediaList;

    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, LocalMedia model, int position) {
        RadiusImageView radiusImageView = (RadiusImageView) holder.findViewById(R.id.img_view_icon);

        // The whole LocalMedia object is passed to Glide as the load model, not a path string
        // taken from it.
        Glide.with(context).load(model).fitCenter().into(radiusImageView);
    }

    public List<LocalMedia> getData() {
        // When no list was given, this returns a new empty list, so callers can iterate without a
        // null check. Items added to that empty list do not reach the adapter.
        return mediaList == null ? new ArrayList<LocalMedia>() : mediaList;
    }
}
