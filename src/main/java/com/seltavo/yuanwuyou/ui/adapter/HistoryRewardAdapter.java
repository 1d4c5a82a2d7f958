/*
 * Shows a vertical list of history groups, one row per DataHistoryActivity. Each row's title gets
 * the group's time, and its inner RecyclerView lists that group's SearchAllActivityBean items
 * through an ActivityLinearLayoutItemAdapter. Rows are inflated from item_history_circle, and a
 * null history list yields an empty list.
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

public class HistoryRewardAdapter extends RecyclerView.Adapter<HistoryRewardAdapter.HistoryRewardViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes the caller makes show up after notifyDataSetChanged; a null
     * list is read as no rows.
     */
    private List<DataHistoryActivity> historyList;
    /**
     * Overwritten on every bind with the list of the row being bound, so it holds nothing per row
     * beyond that call.
     */
    private List<SearchAllActivityBean> activityBeans;

    public HistoryRewardAdapter(Context context, List<DataHistoryActivity> historyList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.historyList = historyList;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryRewardViewHolder holder, int position) {
        holder.titleView.setText(historyList.get(position).getTime());
        activityBeans = historyList.get(position).getmSearchAllActivityBeanList();
        // Each bind builds a fresh nested adapter and layout manager, so a recycled row never
        // keeps the previous group's items.
        ActivityLinearLayoutItemAdapter layoutItemAdapter = new ActivityLinearLayoutItemAdapter(context,activityBeans);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(layoutItemAdapter);
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }

    @NonNull
    @Override
    public HistoryRewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryRewardViewHolder(inflater.inflate(R.layout.item_history_circle,parent,false));
    }

    class HistoryRewardViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private RecyclerView recyclerView;

        public HistoryRewardViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

}
