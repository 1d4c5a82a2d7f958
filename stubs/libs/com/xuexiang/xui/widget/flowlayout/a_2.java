// Stand-in for XUI's tag adapter (com.xuexiang.xui.widget.flowlayout, obfuscated a_2), which no registry serves: holds the tags
// and makes one view per tag for FlowTagLayout.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class a_2<T, V> extends BaseAdapter {
    protected final Context context;
    private final List<T> data = new ArrayList<>();

    public a_2(Context context) {
        this.context = context;
    }

    /** Shows the tag in its holder. */
    protected abstract void a(V holder, T item, int position);

    /** The holder of a freshly inflated tag view. */
    protected abstract V a(View view);

    /** Layout of one tag. */
    protected abstract int c();

    /** Adds tags. */
    public void c(T[] tags) {
        data.addAll(Arrays.asList(tags));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(c(), parent, false);
            view.setTag(a(view));
        }
        a((V) view.getTag(), getItem(position), position);
        return view;
    }
}
