// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves: an adapter whose
// rows come from item providers chosen by getViewType(item). Obfuscated names kept (the code only
// names them so): l() finishes set-up and calls m(), where subclasses register their providers
// into K.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.c.a_2;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate K;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T item);

    public abstract void m();

    public void l() {
        K = new ProviderDelegate();
        m();
    }

    @Override
    protected int getItemType(T item) {
        return getViewType(item);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V createItemHolder(ViewGroup parent, int viewType) {
        a_2 provider = K == null ? null : K.get(viewType);
        View view = provider == null ? new View(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(provider.layout(), parent, false);
        return (V) new BaseViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V holder, T item, int position) {
        a_2 provider = K == null ? null : K.get(getItemViewType(position));
        if (provider != null) {
            provider.convert(holder, item, position);
        }
    }
}
