/*
 * Fills a shop-item grid from ShopTimeData: an image from a resource id, a name, an optional
 * description line taken from getPrice(), a kill price with a yuan sign and a buyer count. Taps
 * are passed with the holder's position to an optional GridShopItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.view.RoundedImageView;

import java.util.List;

public class HomeYuanGridViewItemShopAdapter extends RecyclerView.Adapter<HomeYuanGridViewItemShopAdapter.GridShopItemHolder> {
    private Context context;
    /**
     * Public and held by reference, so callers can replace or edit the list directly; RecyclerView
     * reflects such changes only after a notify call.
     */
    public List<ShopTimeData> items;
    private ShopTimeData current;


    public HomeYuanGridViewItemShopAdapter(Context context, List<ShopTimeData> items) {
        this.context = context;
        this.items = items;
    }

    public interface GridShopItemClickListener {
        void onItemClick(View view, int position);
    }

    private GridShopItemClickListener listener;

    public void setOnItemClickListener(GridShopItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GridShopItemHolder holder, int position) {
        current = items.get(position);

        // getImg() is used as a drawable resource id, so images come from app resources, not from
        // a loader.
        holder.image.setImageResource(current.getImg());
        holder.name.setText(current.getName());
        // TextUtils.isEmpty treats null and an empty string alike, so either hides the line, and
        // GONE also frees its space in the cell.
        if (TextUtils.isEmpty(current.getPrice())) {
            holder.description.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE explicitly because a recycled holder may still carry GONE from
            // an earlier item.
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(current.getPrice());
        }

        // A kill price of 9.9, for example, is shown as ￥9.9.
        holder.discountPrice.setText("￥" + current.getKillPrice());
        holder.originalNum.setText(current.getNum() + "人购买");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class GridShopItemHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView name, description, discountPrice, originalNum;

        public GridShopItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_view_name);
            description = itemView.findViewById(R.id.tv_shuoming);
            discountPrice = itemView.findViewById(R.id.tv_discount_price);
            originalNum = itemView.findViewById(R.id.tv_original_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set; the position is read at tap time.
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    @Override
    public GridShopItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied and the
        // layout manager supplies default layout params when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuan_goods_gridview_adapter, null, false);
        return new GridShopItemHolder(view);
    }
}
