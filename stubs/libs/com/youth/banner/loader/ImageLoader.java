// Stand-in for youth banner (com.youth.banner), which no registry serves: the image loader a banner
// uses to show one image (path, url or resource) in an ImageView; subclasses do the loading.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
