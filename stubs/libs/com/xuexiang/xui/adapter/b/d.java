// Stand-in for XUI's simple list adapter (com.xuexiang.xui.adapter.b, obfuscated d), which no registry serves: one text row per entry.
package com.xuexiang.xui.adapter.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Each entry becomes a bare TextView built in code with a fixed 12 dp padding, not a view inflated
 * from a layout resource.
 */
public class d extends BaseAdapter {
    private final Context context;
    private final List<? extends a_2> items;

    public d(Context context, a_2[] items) {
        this.context = context;
        this.items = Arrays.asList(items);
    }

    /** The entry at this position. */
    public a_2 a(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return a(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(a(position).b());
        return view;
    }
}
