/*
 * Base RecyclerView adapter that keeps a data list plus optional header and footer views, maps
 * adapter positions to data indexes, and passes each data row to the subclass's convert with the
 * index already shifted. getItemCount, getItemViewType and onBindViewHolder share the hasHeader
 * and hasFooter flags and must agree on where the extra rows sit: the header at position 0, the
 * footer right after the last data row. Subclasses supply the row layout through getLayoutId and
 * read views through the caching BaseViewHolder.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基类，提供公共方法给子类使用,BaseRecycleAdapter分别写设置监听接口和更新数据
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {
    private boolean hasHeader = false;
    private boolean hasFooter = false;
    private View headerView;
    private View footerView;
    protected List<T> dataList;
    protected ItemClickListener itemClickListener;

    //    构造方法
    public BaseRecycleAdapter(List<T> list, Context context) {
        this.dataList = list;
    }

    public abstract int getLayoutId();

    //    提供这个抽象方法给所要用到这个baseadapter的子类自己实现
    protected abstract void convert(BaseViewHolder baseViewHolder, int position);

    //提供一个自定义的接口作为setOnItemClickListener方法的参数，该接口中定义一个抽象的onItemClick方法
    public interface ItemClickListener {
        void onItemClick(int postion);
    }

    //item的点击事件
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row; no per-item change notifications are
     * sent.
     */
    public void setData(List<T> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Worked case with 3 data items, a header and a footer: the count is 5, positions 0 and 4
        // are the extra rows and are skipped, and positions 1..3 become data indexes 0..2.
        if (hasHeader && hasFooter) {
            if (position == 0) {
                return;
            }
            if (position == dataList.size() + 1) {
                return;
            }
            convert(holder, position - 1);
        }
        // Header only: position 0 matches no branch, so nothing is bound for it.
        if (position != 0 && hasHeader && !hasFooter) {
            convert(holder, position - 1);
        }
        // Footer only: the footer sits at position dataList.size(), and data positions map one to
        // one.
        if (!hasHeader && hasFooter) {
            if (position == dataList.size()) {
                return;
            }
            convert(holder, position);
        }
        if (!hasHeader && !hasFooter) {
            convert(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int count = dataList.size();
        if (hasFooter) {
            count += 1;
        }
        if (hasHeader) {
            count += 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Three view-type codes are used: 0x00001112 for the header, 0x00001113 for the footer and
        // 0x00001111 for data rows. onCreateViewHolder uses them to pick headerView, footerView or
        // a fresh inflation of getLayoutId().
        if (hasHeader && position == 0) return 0x00001112;
        if (hasHeader && hasFooter && position == dataList.size() + 1) return 0x00001113;
        if (!hasHeader && hasFooter && position == dataList.size()) return 0x00001113;
        return 0x00001111;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0x00001113) {
            return new BaseViewHolder(footerView);
        } else if (viewType == 0x00001112) {
            return new BaseViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            return new BaseViewHolder(view);
        }
    }

    //    内部类
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        //缓存已查找过的view，在convert中就不用一直findViewById
        private Map<Integer, View> views = new HashMap<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each id is looked up once and then served from the map. A null result is stored too, but
         * because the check is on null, it triggers a new findViewById on the next call.
         */
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                //view缓存起来
                views.put(id, view);
            }
            return view;
        }
    }
}
