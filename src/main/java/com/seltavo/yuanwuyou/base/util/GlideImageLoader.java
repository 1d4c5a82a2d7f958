/*
 * Lets the banner library's ImageLoader load each image through Glide, passing path as is and
 * scaling with fitCenter to keep the aspect ratio inside the view.
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).fitCenter().into(imageView);
    }

}
