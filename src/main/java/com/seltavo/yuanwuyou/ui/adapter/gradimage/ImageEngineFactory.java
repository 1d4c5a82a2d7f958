/*
 * Supplies the picture selector with one shared Glide-backed loader; every createEngine call
 * returns that same stateless instance, which loads each URL into the given view.
 */
package com.seltavo.yuanwuyou.ui.adapter.gradimage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture selector's image loader, backed by Glide.
 */
public class ImageEngineFactory {

    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    public static ImageEngine createEngine() {
        return ENGINE;
    }
}
