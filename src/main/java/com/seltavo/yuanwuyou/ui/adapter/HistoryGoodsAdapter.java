/*
 * Shows goods search history grouped by time. Each outer row has a time heading and a nested
 * two-column grid of that group's ShopTimeData, shown through GoodsGridVIewAdapter. Each bind sets
 * a new GridLayoutManager and a new inner adapter. The grid spacing decoration is added only the
 * first time a holder is bound. The guard matters because RecyclerView keeps decorations across
 * rebinds, so a reused holder would otherwise stack spacing once per bind.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataHistoryGoods;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;

import java.util.List;

/**
 * @desc 搜索历史商品
 */
public class HistoryGoodsAdapter extends RecyclerView.Adapter<HistoryGoodsAdapter.GoodsHistoryViewHolder> {
    private Context context;
    /**
     * Time groups, held by reference. A null list shows no rows.
     */
    private List<DataHistoryGoods> items;
    /**
     * Replaced on every bind with the bound group's goods, so it reflects only the last bind.
     */
    private List<ShopTimeData> currentList;

    public HistoryGoodsAdapter(Context context, List<DataHistoryGoods> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHistoryViewHolder holder, int position) {
        // The group's getTime value is shown as the row heading.
        holder.titleView.setText(items.get(position).getTime());
        currentList = items.get(position).getmShopTimeDataList();
        // 设置布局管理器
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置网格布局管理器 行-列
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2); // 2 列网格
        // 设置网格布局管理器
        holder.recyclerView.setLayoutManager(layoutManager);
        // 设置间距为 5dp，复用的条目只添加一次
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            // Two spans match the 2-column GridLayoutManager. The spacing value is what the helper
            // returns for 5.0F.
            holder.recyclerView.addItemDecoration(new GridDividerItemDecoration(context, 2, com.xuexiang.xui.utils.b_2.a(5.0F)));
        }
        // 创建并设置适配器
        GoodsGridVIewAdapter adapter = new GoodsGridVIewAdapter(context, currentList);
        // A new adapter on every bind means a recycled row shows only its new group's goods.
        holder.recyclerView.setAdapter(adapter);
    }


    @NonNull
    @Override
    public GoodsHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 item_history_goods 布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_goods, parent, false);
        return new GoodsHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return items == null ? 0 : items.size();
    }

    /**
     * 历史搜索记录
     */
    class GoodsHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView recyclerView;

        public GoodsHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            titleView = itemView.findViewById(R.id.tv_name);
            // The nested grid that each bind reconfigures.
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
