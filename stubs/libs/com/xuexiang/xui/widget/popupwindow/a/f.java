// Stand-in for XUI's simple list popup (com.xuexiang.xui.widget.popupwindow.a, obfuscated f), which no registry serves:
// a PopupWindow listing entries under an anchor view.
package com.xuexiang.xui.widget.popupwindow.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.xuexiang.xui.adapter.b.a_2;
import com.xuexiang.xui.adapter.b.d;

public class f<T extends a_2> {
    private final Context context;
    private final d adapter;
    private b_2 listener;
    private PopupWindow popup;

    public f(Context context, T[] items) {
        this.context = context;
        adapter = new d(context, items);
    }

    /** Sets the entry click listener. */
    public f<T> a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the list below the anchor. */
    public void d(View anchor) {
        if (popup == null) {
            ListView list = new ListView(context);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                if (listener != null) listener.a(adapter, adapter.a(position), position);
            });
            popup = new PopupWindow(list, (int) (160 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        popup.showAsDropDown(anchor);
    }

    /** Entry click listener. */
    public interface b_2 {
        void a(d adapter, a_2 item, int position);
    }
}
