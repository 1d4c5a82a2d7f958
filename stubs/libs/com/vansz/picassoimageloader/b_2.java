// Stand-in for Transferee's com.vansz picasso plug-in, which no registry serves; the code writes it only under
// obfuscated names (a(Context) = an instance). It loads the viewer's images with Glide.
package com.vansz.picassoimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.loader.ImageLoader;

public class b_2 implements ImageLoader {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    @Override
    public void showImage(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
