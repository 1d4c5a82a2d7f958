// Stand-in for XUI's IconImageView (com.xuexiang.xui), which no registry serves: a plain android.widget.ImageView.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class IconImageView extends android.widget.ImageView {
    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
