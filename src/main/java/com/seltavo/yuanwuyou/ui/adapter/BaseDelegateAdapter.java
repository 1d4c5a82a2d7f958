/*
 * Gives a vlayout DelegateAdapter a block of itemCount identical rows, each inflated from one
 * layout resource and tagged with one view type. Binding does nothing, so the rows show only the
 * static content of that layout.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * DelegateAdapter中会使用另一个适配器DelegateAdapter.Adapter
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    //布局id
    private int layoutId;
    //适配器内容数目count
    private int itemCount;
    private Context context;
    //视图类型
    private int viewType;

    public BaseDelegateAdapter(Context context, int layoutId, int itemCount, int viewType) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemCount = itemCount;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the configured view type is inflated and any other type gets null. This works
        // because getItemViewType reports the same viewType for every position.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }
}
