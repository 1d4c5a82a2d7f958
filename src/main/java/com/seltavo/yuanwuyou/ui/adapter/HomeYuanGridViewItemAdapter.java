/*
 * Shows a grid of purchase items from a list of CirclePurchasingMoreBean, each cell holding a
 * Glide-loaded image, a name, the current price and a struck-through old price. Holders are
 * inflated from item_home_circle_pur_adapter and filled on bind, and taps are passed with the
 * holder's position to an optional OnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CirclePurchasingMoreBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class HomeYuanGridViewItemAdapter extends RecyclerView.Adapter<HomeYuanGridViewItemAdapter.GridItemHolder> {
    private Context context;
    private List<CirclePurchasingMoreBean> items;
    /**
     * Only a scratch reference for onBindViewHolder, overwritten on every bind.
     */
    private CirclePurchasingMoreBean current;

    /**
     * The list is kept by reference, so edits to it show only after the owner notifies the
     * adapter.
     */
    public HomeYuanGridViewItemAdapter(Context context, List<CirclePurchasingMoreBean> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HomeYuanGridViewItemAdapter.GridItemHolder holder, int position) {

        // RecyclerView passes positions below getItemCount, so with a null list, which counts as
        // zero items, this line is never reached.
        current = items.get(position);

        // The Glide request is tied to the context given to the constructor; fitCenter scales the
        // image to fit inside the RadiusImageView.
        com.bumptech.glide.Glide.with(context).load(current.getImage()).fitCenter().into(holder.image);
        holder.name.setText(current.getName());
        holder.price.setText(current.getPrice());
        holder.oldPrice.setText(current.getOldPrice());
        // Applied on every bind so recycled holders always show the old price struck through.
        // The strike-through flag is added to the paint's existing flags.
        holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class GridItemHolder extends RecyclerView.ViewHolder {
        private RadiusImageView image;
        private TextView name, price, oldPrice;

        public GridItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_goods_name);
            price = itemView.findViewById(R.id.tv_price_new);
            oldPrice = itemView.findViewById(R.id.tv_price_old);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are forwarded only when a listener is set; HomeYuanAdapter sets none
                    // for this adapter, so there they are ignored. The position is read at tap
                    // time, after any reordering.
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    @Override
    public HomeYuanGridViewItemAdapter.GridItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_circle_pur_adapter, parent, false);
        return new GridItemHolder(view);
    }
}
