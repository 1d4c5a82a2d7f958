// Stand-in for XUI's vertical tab view (com.xuexiang.xui.widget.tabbar.b, obfuscated g), which no registry serves: a text tab.
package com.xuexiang.xui.widget.tabbar.b;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class g extends TextView {
    private final d title;

    public g(Context context, d title) {
        super(context);
        this.title = title;
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setText(title.content);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setTextColor(checked ? title.selectedColor : title.normalColor);
    }
}
