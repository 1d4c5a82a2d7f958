// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves: the item providers of a
// MultipleItemRvAdapter by view type. a(provider) registers one (obfuscated name kept).
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.c.a_2;

public class ProviderDelegate {
    private final SparseArray<a_2> providers = new SparseArray<>();

    public void a(a_2 provider) {
        providers.put(provider.viewType(), provider);
    }

    public a_2 get(int viewType) {
        return providers.get(viewType);
    }
}
