// Stand-in for XUI's RecyclerViewHolder (com.xuexiang.xui), which no registry serves.
package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /** Sets the text of the TextView with this id. */
    public RecyclerViewHolder a(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    /** Item click listener. */
    public interface a_2<T> {
        void a(View itemView, T item, int position);
    }
}
