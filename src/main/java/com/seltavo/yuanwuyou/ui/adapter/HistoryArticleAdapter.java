/*
 * Shows article search history grouped by time. Each outer row shows the group's time as a
 * heading, and a nested vertical RecyclerView lists that group's SearchAllArticleBean entries
 * through ArticleLinearLayoutItemAdapter. onBindViewHolder sets a new LinearLayoutManager and a
 * new inner adapter each time. A row that is reused for another group therefore shows only the new
 * group's articles. Rows are inflated from the parent's context.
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
import com.seltavo.yuanwuyou.bean.DataHistoryArticle;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;

import java.util.List;

/**
 * @desc 搜索历史文章
 */

public class HistoryArticleAdapter extends RecyclerView.Adapter<HistoryArticleAdapter.ArticleHistoryViewHolder> {

    private Context context;
    /**
     * One element per time group, held by reference. Null shows an empty list.
     */
    private List<DataHistoryArticle> items;
    /**
     * Replaced on each bind with the bound group's article list, so it only reflects the last
     * bind.
     */
    private List<SearchAllArticleBean> currentList;

    public HistoryArticleAdapter(Context context, List<DataHistoryArticle> items) {
        this.context = context;

        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHistoryViewHolder holder, int position) {
        // The heading text comes from the group's getTime value.
        holder.titleView.setText(items.get(position).getTime());
        // An empty group list still shows its heading with an empty inner list.
        currentList = items.get(position).getmSearchAllArticleBeanList();
        // 设置布局管理器
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 创建并设置适配器
        ArticleLinearLayoutItemAdapter adapter = new ArticleLinearLayoutItemAdapter(context, currentList);
        // The inner adapter is created per bind, so no article rows carry over from the holder's
        // earlier group.
        holder.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public ArticleHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 item_history_circle 布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_circle, parent, false);
        return new ArticleHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return items == null ? 0 : items.size();
    }

    /**
     * 按时间分组的历史搜索记录条目
     */
    class ArticleHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView recyclerView;

        public ArticleHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            titleView = itemView.findViewById(R.id.tv_name);
            // The inner list whose manager and adapter are replaced on every bind.
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
