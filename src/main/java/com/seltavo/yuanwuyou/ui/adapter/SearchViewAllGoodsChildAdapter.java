/*
 * Shows CartItemProduct entries as product rows made up of an image, a subject and a price, using
 * the item_searchview_child_all layout. Holders cache the image, name and price views when they
 * are created. Each bind fills these views from the item at that position, and Glide loads the
 * spec image scaled to fit. Taps on the whole row go to the listener, with the holder's position,
 * if a listener is present.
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

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CartItemProduct;

import java.util.List;

public class SearchViewAllGoodsChildAdapter
        extends RecyclerView.Adapter<SearchViewAllGoodsChildAdapter.GoodsChildViewHolder> {

    private GoodsChildItemClickListener listener;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference. A null list shows no rows.
     */
    private List<CartItemProduct> items;

    public SearchViewAllGoodsChildAdapter(Context context, List<CartItemProduct> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsChildViewHolder holder, int position) {
        holder.name.setText(items.get(position).getSubject());
        CartItemProduct item= items.get(position);
        // Glide.with(context) ties the load to that context's lifecycle. fitCenter scales the
        // image to fit inside the view without cropping it.
        Glide.with(context).load(items.get(position).getSpecImg()).fitCenter().into(holder.image);
        // The price is placed after a full-width yen sign, so a price of 25 shows as "￥25".
        holder.price.setText(String.valueOf("￥" + items.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public GoodsChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This row layout is shared with the second goods adapter.
        return new GoodsChildViewHolder(inflater.inflate(R.layout.item_searchview_child_all, parent, false));
    }

    //内部类的ViewHolder
    class GoodsChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView price;

        public GoodsChildViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.draw_goods);
            name = itemView.findViewById(R.id.tv_name);
            TextView textViewType = itemView.findViewById(R.id.tv_type);
            price = itemView.findViewById(R.id.tv_price);
            TextView textViewNum = itemView.findViewById(R.id.tv_num);
            // Set once per holder. The tap reports the holder's position at that moment, and only
            // when a listener exists.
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
    public interface GoodsChildItemClickListener {
        public void onItemClick(View view, int position);
    }

}
