// Stand-in for XUI's SuperTextView (com.xuexiang.xui), which no registry serves: a plain android.widget.TextView.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;

public class SuperTextView extends android.widget.TextView {
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
