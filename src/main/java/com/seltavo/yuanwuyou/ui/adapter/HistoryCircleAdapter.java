/*
 * Shows circle search history grouped by time. Each outer row has a time heading and a nested
 * vertical list of that group's SearchAllCircleBean entries, shown through
 * CircleLinearLayoutItemAdapter. Every bind creates a new inner adapter. Each setLayoutManager
 * call replaces the one before it, so the inner list ends up with the manager set just before
 * setAdapter. Recycled rows show only the group they were last bound to.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataHistoryCircle;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;

import java.util.List;

/**
 * @desc 搜索历史圈子
 */
public class HistoryCircleAdapter extends RecyclerView.Adapter<HistoryCircleAdapter.CircleHistoryViewHolder> {

    private Context context;
    /**
     * Time groups, held by reference. Null gives an empty list.
     */
    private List<DataHistoryCircle> items;
    /**
     * Set on every bind to the bound group's circle list. It only reflects the most recent bind.
     */
    private List<SearchAllCircleBean> currentList;

    public HistoryCircleAdapter(Context context, List<DataHistoryCircle> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull CircleHistoryViewHolder holder, int position) {
        // Each group's getTime value is its heading.
        holder.titleView.setText(items.get(position).getTime());
        // An empty list here shows the heading with nothing under it.
        currentList = items.get(position).getmSearchAllCircleBeanList();
        // 设置布局管理器
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 创建并设置适配器
        CircleLinearLayoutItemAdapter adapter = new CircleLinearLayoutItemAdapter(context, currentList);
        // 设置布局管理器
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Setting a new adapter drops the views of the holder's previous inner list.
        holder.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public CircleHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 item_history_circle 布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_circle, parent, false);
        return new CircleHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null is treated as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * 按时间分组的历史搜索记录条目
     */
    class CircleHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView recyclerView;

        public CircleHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            titleView = itemView.findViewById(R.id.tv_name);
            // The nested list that is reconfigured on every bind.
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
