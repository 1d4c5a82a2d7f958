// Stand-in for XUI's XUIAlphaImageView (com.xuexiang.xui), which no registry serves: a plain android.widget.ImageView.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

public class XUIAlphaImageView extends android.widget.ImageView {
    public XUIAlphaImageView(Context context) {
        super(context);
    }

    public XUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
