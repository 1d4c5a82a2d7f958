/*
 * Shows thumbnails for a list of image strings using CommonAdapter, which takes the
 * item_image_picture layout and the list in the constructor and calls convert for each row.
 * convert loads the string with Glide at 88 by 88 with fitCenter, shows ic_empty_photo if loading
 * fails, and lets Glide pick the disk caching.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seltavo.yuanwuyou.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecyclerPictureAdapter extends CommonAdapter<String> {
    private Context context;

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        RadiusImageView imageView = holder.getView(R.id.iv_thum);
        // override(88, 88) makes Glide decode at that fixed size, whatever size the view is
        // measured to be.
        Glide.with(imageView.getContext()).load(item).fitCenter().
                error(R.mipmap.ic_empty_photo).override(88, 88).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * The constructor is protected, so only subclasses or classes in this package can create the
     * adapter.
     */
    protected RecyclerPictureAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_image_picture, datas);
        this.context = context;
    }
}
