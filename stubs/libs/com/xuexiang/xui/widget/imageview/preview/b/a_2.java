// Stand-in for XUI's Glide loader for image previews (com.xuexiang.xui.widget.imageview.preview.b, obfuscated a_2), which no registry serves.
package com.xuexiang.xui.widget.imageview.preview.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class a_2 {
    /** The request options preview images are loaded with. */
    public static RequestOptions a() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
    }
}
