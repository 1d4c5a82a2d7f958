/*
 * Base adapter for lists that use one row layout and keep their own item list. A subclass supplies
 * getLayoutId and bindItem and may override bindItemWithPayloads to handle partial refreshes.
 * replaceItems swaps the whole list and triggers a full redraw.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.ui.adapter.viewholder.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class GoodsListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Owned by the adapter; replaceItems copies elements into it, so the caller's collection is
     * not kept.
     */
    protected List<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    public GoodsListBaseAdapter(Context context) {
        // The inflater is taken from the context passed at construction and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching applies the layout's params and leaves
        // attachment to RecyclerView.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(view);
    }


    public abstract int getLayoutId();
    public abstract void bindItem(SuperViewHolder holder, int position);
    /**
     * Does nothing by default, so a payload-only notification leaves rows unchanged unless a
     * subclass overrides this.
     */
    public void bindItemWithPayloads(SuperViewHolder holder , int position , List<Object> payloads){

    }

    /**
     * The list is cleared before addAll, so a null collection throws after the old items are
     * already gone.
     */
    public void replaceItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        bindItem(holder, position);
    }

    //如果子类重写方法，并且局部刷新，则调用bindItemWithPayLoads（）
    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through bindItem; a non-empty list goes to the
        // partial-update hook.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position); //调用单个的bindItem（），刷新全部数据
        }else {
            bindItemWithPayloads(holder , position , payloads);//调用子类重写的方法，进行局部更新数据
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
