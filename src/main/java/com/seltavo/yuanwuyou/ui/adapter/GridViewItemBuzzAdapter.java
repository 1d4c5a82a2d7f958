/*
 * Shows a list of GoodBean as grid cells, each with a drawable image, a name and a price, and
 * reports taps on a cell to an optional listener. RecyclerView calls onCreateViewHolder to inflate
 * a cell, and the holder looks up its three views once. It then calls onBindViewHolder for each
 * visible position to fill those views from the list. The click handler reads the listener field
 * when the tap happens, so setItemClickListener works whether it is called before or after cells
 * exist. A null list shows nothing.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.GoodBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

/**
 * @desc 热门商品网格-适配器
 */
public class GridViewItemBuzzAdapter extends RecyclerView.Adapter<GridViewItemBuzzAdapter.BuzzViewHolder> {

    /**
     * Used only to get the LayoutInflater for new cells.
     */
    private Context context;
    /**
     * Held by reference, not copied. Nothing here calls notify methods, so code that changes this
     * list must notify the adapter itself.
     */
    private List<GoodBean> goods;
    /**
     * Overwritten on every bind, so it holds the item bound last, not the item that was tapped.
     */
    private GoodBean currentGood;
    private BuzzItemClickListener itemClickListener;

    public GridViewItemBuzzAdapter(Context context, List<GoodBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    //定义回调接口
    public interface BuzzItemClickListener {
        /**
         * Gets the tapped cell view and the holder's position at the moment of the tap.
         */
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(BuzzItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BuzzViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1. getImage is handed to
        // setImageResource, so it must be a drawable resource id.
        currentGood = goods.get(position);
        holder.iconView.setImageResource(currentGood.getImage());
        holder.nameView.setText(currentGood.getName());
        holder.priceView.setText(currentGood.getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, so RecyclerView draws an empty grid instead of throwing.
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public BuzzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_buzz_adapter, parent, false);
        return new BuzzViewHolder(view);
    }

    /**
     * A non-static inner class, so its click handler can read the adapter's current
     * itemClickListener.
     */
    class BuzzViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView iconView;
        private TextView nameView;
        private TextView priceView;

        public BuzzViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            iconView = itemView.findViewById(R.id.img_view_icon);
            nameView = itemView.findViewById(R.id.tv_view_name);
            priceView = itemView.findViewById(R.id.tv_view_price);
            // 添加点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until a listener has been set.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
