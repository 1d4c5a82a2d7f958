// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves: a RecyclerView
// adapter over a list of items, shown below its header views. a(View) adds a header view
// (addHeaderView; obfuscated name kept, the code only names it so). Subclasses create the item
// holders and bind items in createItemHolder / convert.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    protected List<T> mData;
    private final List<View> headers = new ArrayList<>();

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public int a(View header) {
        headers.add(header);
        notifyDataSetChanged();
        return headers.size() - 1;
    }

    protected abstract K createItemHolder(ViewGroup parent, int viewType);

    protected abstract int getItemType(T item);

    protected abstract void convert(K holder, T item, int position);

    @Override
    public int getItemCount() {
        return headers.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? HEADER_TYPE + position : getItemType(mData.get(position - headers.size()));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            View header = headers.get(viewType - HEADER_TYPE);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new BaseViewHolder(header);
        }
        return createItemHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position >= headers.size()) {
            convert((K) holder, mData.get(position - headers.size()), position);
        }
    }
}
