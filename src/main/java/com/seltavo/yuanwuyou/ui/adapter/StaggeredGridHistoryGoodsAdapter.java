/*
 * Shows recently browsed goods grouped by time. Each outer row takes one BrowseRecordData, puts
 * its time into the header, and fills a nested two-column grid with that group's BrowseRecordBean
 * list through a new CollectionGoodsGridViewItemShopAdapter. browseRecords is shared scratch state
 * that each bind overwrites just before building the inner adapter from it.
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
import com.seltavo.yuanwuyou.bean.BrowseRecordBean;
import com.seltavo.yuanwuyou.bean.BrowseRecordData;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;

import java.util.List;

//        最近浏览里面中的适配器Adapter(RecyclerView)
public class StaggeredGridHistoryGoodsAdapter extends RecyclerView.Adapter<StaggeredGridHistoryGoodsAdapter.HistoryGroupViewHolder> {
    private Context context;
    /**
     * One entry per header row; getItemCount treats null as an empty list.
     */
    private List<BrowseRecordData> browseRecordPages;
    private List<BrowseRecordBean> browseRecords;

    public StaggeredGridHistoryGoodsAdapter(Context context, List<BrowseRecordData> items) {
        this.context = context;
        this.browseRecordPages = items;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryGroupViewHolder holder, int position) {
        holder.timeText.setText(browseRecordPages.get(position).getTime());
        browseRecords = browseRecordPages.get(position).getBrowseRecordList();
        // The two-column grid manager set right after replaces this one, so only the grid layout
        // takes effect.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //新建一个gridlayoutmanager ，列数为2列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        holder.recyclerView.setLayoutManager(gridLayoutManager);

        // Recycled holders keep their decorations, so the divider is added only the first time a
        // holder is bound; otherwise the gap would grow with every reuse.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            //设置分隔线
            holder.recyclerView.addItemDecoration(new GridDividerItemDecoration(context, 2, com.xuexiang.xui.utils.b_2.a(5.0F)));
        }
        //设置adapter
        CollectionGoodsGridViewItemShopAdapter itemAdapter = new CollectionGoodsGridViewItemShopAdapter(context, browseRecords);
        // The nested adapter is rebuilt on every bind, which ties the inner grid to the current
        // group's list.
        holder.recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return browseRecordPages == null ? 0 : browseRecordPages.size();
    }

    @NonNull
    @Override
    public HistoryGroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same row layout as the favourites adapter: the header text shows the time and
        // the nested list shows the goods.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_goods, viewGroup, false);
        return new HistoryGroupViewHolder(view);
    }

    class HistoryGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private RecyclerView recyclerView;

        public HistoryGroupViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
