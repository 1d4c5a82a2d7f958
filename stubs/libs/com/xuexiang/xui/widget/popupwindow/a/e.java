// Stand-in for XUI's expandable list popup (com.xuexiang.xui.widget.popupwindow.a, obfuscated e), which no registry serves:
// a PopupWindow with one header per group; tapping a header opens its entries.
package com.xuexiang.xui.widget.popupwindow.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xuexiang.xui.adapter.b.ExpandableItem;
import com.xuexiang.xui.adapter.b.d;

public class e<T extends ExpandableItem> {
    private final Context context;
    private final T[] groups;
    private PopupWindow popup;
    private boolean autoDismiss;
    private OnExpandableItemClickListener listener;

    public e(Context context, T[] groups) {
        this.context = context;
        this.groups = groups;
    }

    /** Builds the popup with this width and maximum height (px). */
    public e<T> a_6(int width, int maxHeight) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int g = 0; g < groups.length; g++) {
            final int groupIndex = g;
            TextView header = new TextView(context);
            header.setPadding(24, 24, 24, 24);
            header.setText(groups[g].group.b());
            final d adapter = new d(context, groups[g].children);
            final ListView list = new ListView(context);
            list.setAdapter(adapter);
            list.setVisibility(View.GONE);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (autoDismiss) popup.dismiss();
                if (listener != null) listener.a(this, adapter, groupIndex, position);
            });
            header.setOnClickListener(v -> list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            column.addView(header);
            column.addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        popup = new PopupWindow(scroll, width, maxHeight, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return this;
    }

    /** Sets the entry click listener; autoDismiss closes the popup on a click. */
    public e<T> a(boolean autoDismiss, OnExpandableItemClickListener listener) {
        this.autoDismiss = autoDismiss;
        this.listener = listener;
        return this;
    }

    /** Entry click listener: the popup, the group's adapter, the group index and the entry position. */
    public interface OnExpandableItemClickListener {
        void a(e<?> popup, d adapter, int groupIndex, int position);
    }
}
