// Stand-in for Transferee's com.vansz universal-image-loader plug-in, which no registry serves; the code writes it
// only under obfuscated names (b(Context) = an instance). It loads the viewer's images with Glide.
package com.vansz.universalimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.loader.ImageLoader;

public class a_2 implements ImageLoader {
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 b(Context context) {
        return new a_2(context);
    }

    @Override
    public void showImage(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
