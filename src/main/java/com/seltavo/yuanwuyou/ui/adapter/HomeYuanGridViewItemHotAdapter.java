/*
 * Fills the hot-purchase grid from CirclePurchasingMoreBean items, each cell showing a
 * Glide-loaded image, a price and a buyer count built from getNum() plus a fixed suffix. Cells are
 * inflated from item_home_hot_activity_time_adapter, and taps are passed with the holder's
 * position to an optional GridHotItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CirclePurchasingMoreBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class HomeYuanGridViewItemHotAdapter extends RecyclerView.Adapter<HomeYuanGridViewItemHotAdapter.GridHotItemHolder> {
    private Context context;
    private List<CirclePurchasingMoreBean> items;
    /**
     * Only a scratch reference for onBindViewHolder, overwritten on every bind.
     */
    private CirclePurchasingMoreBean current;


    public HomeYuanGridViewItemHotAdapter(Context context, List<CirclePurchasingMoreBean> items) {
        this.context = context;
        this.items = items;
    }

    public interface GridHotItemClickListener {
        void onItemClick(View view, int position);
    }

    private GridHotItemClickListener listener;

    public void setOnItemClickListener(GridHotItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GridHotItemHolder holder, int position) {
        // Reached only for positions below getItemCount, so a null list, counted as zero items,
        // never gets here.
        current = items.get(position);

        com.bumptech.glide.Glide.with(context).load(current.getImage()).fitCenter().into(holder.image);
        holder.price.setText(current.getPrice());
        // The buyer count goes into the view with id tv_price_old; a getNum() of 25 shows as 25
        // followed by the suffix.
        holder.num.setText(current.getNum() + "人购买");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class GridHotItemHolder extends RecyclerView.ViewHolder {
        private RadiusImageView image;
        private TextView price, num;

        public GridHotItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_view_icon);
            price = itemView.findViewById(R.id.tv_price_new);
            num = itemView.findViewById(R.id.tv_price_old);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored without a listener, which is the case for both grids that
                    // HomeYuanAdapter builds with this class.
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    @Override
    public GridHotItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot_activity_time_adapter, parent, false);
        return new GridHotItemHolder(view);
    }
}
