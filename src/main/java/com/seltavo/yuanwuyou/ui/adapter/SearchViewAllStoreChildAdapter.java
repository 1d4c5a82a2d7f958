/*
 * Shows SearchAllShopBean records as shop rows with an icon, a name, a sales line and a score,
 * using the item_searchview_child_shop layout. Each holder finds its views and registers a row
 * click handler when it is created. Each bind fills the views from the item at that position. Taps
 * reach the listener, along with the holder's position, only if a listener is present.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllShopBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class SearchViewAllStoreChildAdapter
        extends RecyclerView.Adapter<SearchViewAllStoreChildAdapter.StoreChildViewHolder> {

    private StoreChildItemClickListener listener;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference. A null list gives zero rows.
     */
    private List<SearchAllShopBean> items;

    public SearchViewAllStoreChildAdapter(Context context, List<SearchAllShopBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreChildViewHolder holder, int position) {
        holder.name.setText(items.get(position).getProductSkuName());
        // Glide loads the item's picture straight into the icon and scales it to fit inside the
        // view.
        Glide.with(context).load(items.get(position).getProductPicImg()).fitCenter().into(holder.icon);
        // The sales line is built from the item's day span and count. For example, shopDay 7 and
        // shopNum 120 give "7天销量120件".
        holder.shop.setText(items.get(position).getShopDay()+"天销量"+items.get(position).getShopNum()+"件");
        // The score is shown after a fixed label and a space.
        holder.score.setText("综合评分 "+items.get(position).getScore());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public StoreChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This row layout is shared with the second store adapter.
        return new StoreChildViewHolder(inflater.inflate(R.layout.item_searchview_child_shop, parent, false));
    }

    //内部类的ViewHolder
    class StoreChildViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView icon;
        private TextView name;
        private TextView shop;
        private TextView score;

        public StoreChildViewHolder(final View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_view_name);
            shop = itemView.findViewById(R.id.tv_view_shop);
            score = itemView.findViewById(R.id.tv_view_score);
            SuperButton joinStore = itemView.findViewById(R.id.join_circle_yes);
            // Registered once per holder. The position is read when the tap occurs, so it follows
            // recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        //getPosition()获取adapter中点击的位置
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }

    }

    //点击事件的接口
    public interface StoreChildItemClickListener {
        public void onItemClick(View view, int position);
    }

}
