/*
 * Flash-sale goods grid: each ShopTimeData becomes a cell with an image loaded by Glide, a
 * bought-count line, a name, a ￥ price and a second ￥ price drawn struck through.
 * onCreateViewHolder inflates the cell against the RecyclerView, and the holder finds its five
 * views once. onBindViewHolder fills them for each position. Taps go through the inner holder to
 * an optional listener that is read at tap time.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

/**
 * @desc 限时秒杀-商品适配器
 */
public class GridViewItemShopTimeAdapter extends RecyclerView.Adapter<GridViewItemShopTimeAdapter.ShopTimeViewHolder> {

    private Context context;
    /**
     * Public and held by reference, so outside changes must be followed by a notify call to show
     * up.
     */
    public List<ShopTimeData> items;
    /**
     * Overwritten on each bind with the item at the bound position.
     */
    private ShopTimeData currentItem;
    private ShopTimeItemClickListener itemClickListener;

    public GridViewItemShopTimeAdapter(Context context, List<ShopTimeData> items) {
        this.context = context;
        this.items = items;
    }

    //定义回调接口
    public interface ShopTimeItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ShopTimeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopTimeViewHolder holder, int position) {
        currentItem = items.get(position);
        // Glide ties the load to the adapter's context. Loading into a reused ImageView replaces
        // any earlier request for that view, so a recycled cell does not show the previous item's
        // image.
        com.bumptech.glide.Glide.with(context).load(currentItem.getImg()).fitCenter().into(holder.iconView);
        // A count of 35 shows as "35人已买".
        holder.numView.setText(currentItem.getNum() + "人已买");
        holder.nameView.setText(currentItem.getName());
        // getPrice fills the first price view, for example "￥59".
        holder.discountPriceView.setText("￥" + currentItem.getPrice());
        // getKillPrice fills the view that gets the strike-through below.
        holder.originalPriceView.setText("￥" + currentItem.getKillPrice());
        // The strike-through flag is added to the paint's existing flags. It runs on every bind so
        // reused holders keep the strike-through.
        holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 cells instead of a crash.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ShopTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_shop_time_adapter, parent, false);
        return new ShopTimeViewHolder(view);
    }

    /**
     * Inner, so it reads the adapter's itemClickListener directly.
     */
    class ShopTimeViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView iconView;
        private TextView numView;
        private TextView nameView;
        private TextView discountPriceView;
        private TextView originalPriceView;

        public ShopTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            iconView = itemView.findViewById(R.id.img_view_icon);
            numView = itemView.findViewById(R.id.tv_num);
            nameView = itemView.findViewById(R.id.tv_view_name);
            discountPriceView = itemView.findViewById(R.id.tv_discount_price);
            originalPriceView = itemView.findViewById(R.id.tv_original_price);
            // 添加点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are dropped until a listener is set.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
