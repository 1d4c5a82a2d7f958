// Stand-in for XUI's SuperButton (com.xuexiang.xui), which no registry serves: a plain android.widget.Button.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;

public class SuperButton extends android.widget.Button {
    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
