// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a RecyclerView
// adapter that inflates one row layout for each item of its list and hands item and holder to
// onBindViewHolder(holder, item, position).
package com.scwang.smartrefresh.layout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final int layoutId;
    private final List<T> list;
    /** The item click listener (obfuscated name kept: subclasses read it as e). */
    protected SmartViewHolder.a_2 e;

    public SmartRecyclerAdapter(Collection<T> collection, int layoutId) {
        this.layoutId = layoutId;
        this.list = collection instanceof List ? (List<T>) collection
                : new ArrayList<T>(collection == null ? new ArrayList<T>() : collection);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SmartViewHolder(view, new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (e != null) {
                    e.onItemClick(itemView, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public SmartRecyclerAdapter<T> setOnItemClickListener(SmartViewHolder.a_2 listener) {
        e = listener;
        return this;
    }
}
