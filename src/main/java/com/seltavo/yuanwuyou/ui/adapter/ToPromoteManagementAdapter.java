/*
 * Shows CircleOutsideBean rows, each with an image, name, price, promotion earning and a join
 * button, and lets the screen react through two callbacks. onCreateViewHolder inflates the row
 * layout, and the holder caches its views and sends taps on the whole row to the item listener.
 * onBindViewHolder fills those views from the bean and sends join-button taps to the child
 * listener. removeItem deletes a row from the backing list and tells RecyclerView which rows
 * moved.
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
import com.seltavo.yuanwuyou.bean.CircleOutsideBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class ToPromoteManagementAdapter extends RecyclerView.Adapter<ToPromoteManagementAdapter.ManagementViewHolder> {

    /**
     * Backing data. The constructor replaces this default with the caller's list, and that list
     * may be null.
     */
    private List<CircleOutsideBean> items = new ArrayList<>();
    /**
     * Set on every bind, so it holds whichever bean was bound last, not a selected one.
     */
    private CircleOutsideBean currentBean;
    private Context context;

    public ToPromoteManagementAdapter(Context context, List<CircleOutsideBean> items) {
        this.context = context;
        // The list is stored as given and not copied, so removeItem also removes the entry from
        // the caller's list.
        this.items = items;
    }

    public interface ChildClickListener {
        void onChildClick(View view, int position);
    }

    /**
     * Receives join-button taps. While it is null, those taps do nothing.
     */
    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
        }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives taps on the whole row. While it is null, those taps do nothing.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ManagementViewHolder holder, final int position) {
        currentBean = items.get(position);
        com.bumptech.glide.Glide.with(context).load(currentBean.getImg()).fitCenter().into(holder.imageView);
        holder.contentView.setText(currentBean.getName());
        // The price is prefixed with the yuan sign, so a price of 99 shows as ￥99.
        holder.priceView.setText("￥" + currentBean.getPrice());
        holder.promoteView.setText("推广可赚￥" + currentBean.getPromotePrice());
        // A new listener is set on each bind. It reports the position captured when the row was
        // bound.
        holder.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    childClickListener.onChildClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView sees zero rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ManagementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed when inflating, so the root's layout params from the XML are not
        // applied.
        return new ManagementViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_to_promote_manager_delete_adapter, null, false));
    }

    /**
     * position must be within 0 to size−1, or List.remove throws. For example, removing index 2
     * from 5 items calls notifyItemRemoved(2) and then notifyItemRangeChanged(2, 4), which rebinds
     * the rows that shifted up.
     */
    public void removeItem(int position) {
        items.remove(position);//删除数据源,移除集合中当前下标的数据
        notifyItemRemoved(position);//刷新被删除的地方
        notifyItemRangeChanged(position, getItemCount()); //刷新被删除数据，以及其后面的数据
    }

    /**
     * Both listeners stay null until their setters are called.
     */
    private ToPromoteManagementAdapter.ItemClickListener itemClickListener;
    private ToPromoteManagementAdapter.ChildClickListener childClickListener;

    class ManagementViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView imageView;
        private TextView contentView;
        private TextView priceView;
        private TextView promoteView;
        private SuperButton joinButton;

        public ManagementViewHolder(@NonNull final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_reward);
            contentView = itemView.findViewById(R.id.tv_reward_content);
            priceView = itemView.findViewById(R.id.tv_reward_price);
            promoteView = itemView.findViewById(R.id.tv_promote);
            joinButton = itemView.findViewById(R.id.join_circle_no);

            // Unlike the join button, this reads the holder's position at tap time, through the
            // older getPosition call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

}
