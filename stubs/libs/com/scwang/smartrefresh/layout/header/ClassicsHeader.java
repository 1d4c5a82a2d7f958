// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the default header,
// an arrow (view id 3, which the app looks up) beside a state line and the last update time.
// a(Date) sets the last update time, a(DateFormat) the format it is shown in (obfuscated names kept).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements g {
    private final ImageView arrow;
    private final TextView title;
    private final TextView time;
    private DateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        arrow = new ImageView(context);
        arrow.setId(3);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrow);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        time = new TextView(context);
        texts.addView(title);
        texts.addView(time);
        addView(texts);
        onStateChanged(RefreshState.None);
    }

    public ClassicsHeader a(Date date) {
        lastUpdate = date;
        time.setText(format.format(date));
        return this;
    }

    public ClassicsHeader a(DateFormat dateFormat) {
        format = dateFormat;
        if (lastUpdate != null) {
            a(lastUpdate);
        }
        return this;
    }

    /** Shows the state the layout is in. */
    public void onStateChanged(RefreshState state) {
        arrow.setRotation(state == RefreshState.Refreshing ? 180 : 0);
        title.setText(state == RefreshState.Refreshing ? "正在刷新..." : "下拉可以刷新");
    }
}
