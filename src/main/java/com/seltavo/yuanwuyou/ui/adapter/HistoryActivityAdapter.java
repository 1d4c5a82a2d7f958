/*
 * Shows search history in groups. Each outer row has a time heading and a nested vertical
 * RecyclerView that lists that group's SearchAllActivityBean entries through
 * ActivityLinearLayoutItemAdapter. Every bind builds a new inner adapter and LinearLayoutManager.
 * A recycled row therefore loses the previous group's list completely instead of mixing entries.
 * The LayoutInflater is created once in the constructor and reused for every row.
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
import com.seltavo.yuanwuyou.bean.DataHistoryActivity;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;

import java.util.List;

/**
 * @desc 搜索历史动态
 */
public class HistoryActivityAdapter extends RecyclerView.Adapter<HistoryActivityAdapter.ActivityHistoryViewHolder> {

    private Context context;
    /**
     * One entry per time group. Null is allowed and shows no rows.
     */
    private List<DataHistoryActivity> items;
    /**
     * Holds only the group list from the most recent bind and is replaced on every bind.
     */
    private List<SearchAllActivityBean> currentList;
    /**
     * Built from the constructor's context and shared by all onCreateViewHolder calls.
     */
    private LayoutInflater inflater;

    public HistoryActivityAdapter(Context context, List<DataHistoryActivity> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHistoryViewHolder holder, int position) {
        // The group's getTime value becomes the row heading.
        holder.titleView.setText(items.get(position).getTime());
        // This list is passed straight to the inner adapter. An empty list gives a heading with no
        // entries below it.
        currentList = items.get(position).getmSearchAllActivityBeanList();
        // 创建并设置适配器
        ActivityLinearLayoutItemAdapter adapter = new ActivityLinearLayoutItemAdapter(context, currentList);
        // 设置布局管理器
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is set after the layout manager, so the inner list is laid out by the new
        // vertical manager.
        holder.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public ActivityHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 item_history_circle 布局
        View view = inflater.inflate(R.layout.item_history_circle, parent, false);
        return new ActivityHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return items == null ? 0 : items.size();
    }

    class ActivityHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView recyclerView;
        public ActivityHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            titleView = itemView.findViewById(R.id.tv_name);
            // The nested list that receives a new adapter on every bind.
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
