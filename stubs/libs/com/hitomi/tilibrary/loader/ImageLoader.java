// Stand-in for Transferee (com.hitomi.tilibrary), which no registry serves: what shows one image of the viewer.
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {
    void showImage(String url, ImageView view);
}
