/*
 * Adapter for a goods grid: each GoodBean becomes a cell showing a drawable image, a name and a
 * price, and taps are passed to an optional listener. onCreateViewHolder inflates a cell and the
 * holder finds its views once. onBindViewHolder then fills them for each position from the shared
 * list. The listener is read at tap time through the inner holder, so it can be set at any point.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.GoodBean;

import java.util.List;

/**
 * @desc 商品展示-适配器
 */
public class GridViewItemGoodsAdapter extends RecyclerView.Adapter<GridViewItemGoodsAdapter.GoodsViewHolder> {

    private Context context;
    /**
     * A reference to the caller's list. Changes made to it only appear after the caller notifies
     * the adapter.
     */
    private List<GoodBean> goods;
    /**
     * Reassigned on each bind. It reflects the last position bound, which is not necessarily a
     * visible or tapped one.
     */
    private GoodBean currentGood;
    private GoodsItemClickListener itemClickListener;

    public GridViewItemGoodsAdapter(Context context, List<GoodBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    //定义回调接口
    public interface GoodsItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(GoodsItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        // getImage must be a drawable resource id because it goes to setImageResource.
        currentGood = goods.get(position);
        holder.iconView.setImageResource(currentGood.getImage());
        holder.nameView.setText(currentGood.getName());
        holder.priceView.setText(currentGood.getPrice());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built with null shows an empty grid.
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the inflater does not build layout params from the cell root's layout_
        // attributes. RecyclerView gives the view its params when it adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_goods_adapter, null, false);
        return new GoodsViewHolder(view);
    }

    /**
     * Non-static, so it can reach the adapter's listener field.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView;
        private TextView priceView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            iconView = itemView.findViewById(R.id.img_view_icon);
            nameView = itemView.findViewById(R.id.tv_view_name);
            priceView = itemView.findViewById(R.id.tv_view_price);
            // 添加点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No listener set means the tap does nothing.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
