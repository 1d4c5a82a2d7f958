// Stand-in for XUI's BaseRecyclerAdapter (com.xuexiang.xui), which no registry serves: binds a list of items to RecyclerView rows.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final List<T> data = new ArrayList<>();
    private RecyclerViewHolder.a_2<T> listener;

    /** Layout resource of the row at this position. */
    protected abstract int a(int position);

    /** Fills the row with the item. */
    protected abstract void a(@NonNull RecyclerViewHolder holder, int position, T item);

    /** Replaces the items. */
    public BaseRecyclerAdapter<T> a(Collection<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
        return this;
    }

    /** Sets the row click listener. */
    public BaseRecyclerAdapter<T> a(RecyclerViewHolder.a_2<T> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return a(position);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        final T item = data.get(position);
        a(holder, position, item);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.a(v, item, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
