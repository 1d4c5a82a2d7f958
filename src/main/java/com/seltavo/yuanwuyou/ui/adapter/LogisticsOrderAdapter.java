/*
 * Shows the cart grouped by store for OrderSureActivity: each CartGoods becomes an item_group row
 * with the store name and a nested list of that store's goods. Every bind builds a fresh
 * OrderSureChildAdapter and LinearLayoutManager for the row's inner RecyclerView. It also stores
 * that adapter in the public childAdapter field.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.ui.activity.OrderSureActivity;

import java.util.List;

public class LogisticsOrderAdapter extends RecyclerView.Adapter<LogisticsOrderAdapter.OrderGroupViewHolder> {

    private List<CartGoods> carts;
    private LayoutInflater inflater;

    /**
     * Points only at the child adapter made by the most recent bind; binding another row replaces
     * it, so it is not tied to any one store.
     */
    public OrderSureChildAdapter childAdapter;
    private OrderSureActivity activity;

    public LogisticsOrderAdapter(OrderSureActivity activity, List<CartGoods> carts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.carts = carts;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderGroupViewHolder holder, int position) {
        CartGoods goods = carts.get(position);
        holder.storeNameView.setText(carts.get(position).getStoreName());

        // The child adapter gets the activity, this row's position and this cart entry's goods
        // list. When a recycled row is bound again, the adapter made here replaces the one from
        // its previous store.
        childAdapter = new OrderSureChildAdapter(activity,position,carts.get(position).goods);
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        holder.childRecyclerView.setAdapter(childAdapter);

    }

    @Override
    public int getItemCount() {
        return carts == null ? 0 : carts.size();
    }

    @NonNull
    @Override
    public OrderGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderGroupViewHolder(inflater.inflate(R.layout.item_group, parent, false));
    }

    class OrderGroupViewHolder extends RecyclerView.ViewHolder {

        private TextView storeNameView;
        private RecyclerView childRecyclerView;

        public OrderGroupViewHolder(View itemView) {
            super(itemView);

            storeNameView = itemView.findViewById(R.id.tv_group);

            childRecyclerView = itemView.findViewById(R.id.child_recyclerView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


}
