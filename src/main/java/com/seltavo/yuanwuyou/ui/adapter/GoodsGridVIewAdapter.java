/*
 * Shows a grid of ShopTimeData goods. Each cell gets an image from a drawable resource id, the
 * name, the price with a yuan prefix and the payer count with a payment label. Tapping a cell
 * passes the item's name joined with its count to a_2.a.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.view.RoundedImageView;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class GoodsGridVIewAdapter extends RecyclerView.Adapter<GoodsGridVIewAdapter.ShopViewHolder> {
    public List<ShopTimeData> items;
    /**
     * Overwritten on each bind and not used by the click handler, which looks the item up again by
     * position.
     */
    private ShopTimeData currentItem;
    private Context context;

    public GoodsGridVIewAdapter(Context context, List<ShopTimeData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the LayoutParams declared on the layout's root element
        // are not applied.
        View root = LayoutInflater.from(context).inflate(R.layout.item_gridview_shop_like_adapter, null, false);

        return new ShopViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopViewHolder holder, final int position) {
        currentItem = items.get(position);
        // getImg is used as a drawable resource id, not a URL.
        holder.imageView.setImageResource(currentItem.getImg());
        holder.nameView.setText(currentItem.getName());
        holder.priceView.setText("￥" + currentItem.getPrice());
        holder.numView.setText(currentItem.getNum() + "人付款");
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; for example, name "Tea" and num 12 give
                // "Tea12".
                a_2.a(items.get(position).getName()+items.get(position).getNum());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return items == null ? 0 : items.size();
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imageView;
        private TextView nameView;
        private TextView priceView, numView;
        private RelativeLayout goodsLayout;

        public ShopViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_view_icon);
            nameView = itemView.findViewById(R.id.tv_view_name);
            priceView = itemView.findViewById(R.id.tv_discount_price);
            numView = itemView.findViewById(R.id.tv_original_num);
            goodsLayout = itemView.findViewById(R.id.ll_goods);
        }
    }
}
