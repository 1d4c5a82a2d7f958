/*
 * Caches child views by id so repeated getView calls skip findViewById.
 */
package com.seltavo.yuanwuyou.ui.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 万能的ViewHolder
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;//存放view

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }
    /**
     * 获取视图的工具，如果不存在就创建后返回，如果存在就直接返回。
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so the next call looks it up again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides T, and a mismatch fails at the caller's
        // assignment.
        return (T) view;
    }
}
