// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves. Obfuscated name kept
// (the code only names it so): an item provider (BaseItemProvider) of MultipleItemRvAdapter, which
// gives the row layout of one view type and binds the items of that type.
package com.chad.library.adapter.base.c;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class a_2<T, V extends BaseViewHolder> {
    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
