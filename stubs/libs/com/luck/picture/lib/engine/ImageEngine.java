// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: how the picker's screens
// load an image (the app's ImageEngineFactory supplies one).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
