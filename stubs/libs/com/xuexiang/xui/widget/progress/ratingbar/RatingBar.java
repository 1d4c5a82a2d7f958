// Stand-in for XUI's RatingBar (com.xuexiang.xui), which no registry serves: a plain android.widget.RatingBar.
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
