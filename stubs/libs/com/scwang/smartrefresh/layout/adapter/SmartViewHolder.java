// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the holder of
// SmartRecyclerAdapter. Clicking the row calls the adapter's a_2 listener (obfuscated name kept) with
// the row's position. a(id, int) sets an image resource, b(id, int) an image or text resource,
// a(id, OnClickListener) a click listener on that view (obfuscated names kept).
package com.scwang.smartrefresh.layout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder {

    public interface a_2 {
        void onItemClick(View itemView, int position);
    }

    public SmartViewHolder(View itemView, final a_2 listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder a(int id, int imageRes) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imageRes);
        }
        return this;
    }

    public SmartViewHolder b(int id, int res) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(res);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(res);
        }
        return this;
    }

    public SmartViewHolder a(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
