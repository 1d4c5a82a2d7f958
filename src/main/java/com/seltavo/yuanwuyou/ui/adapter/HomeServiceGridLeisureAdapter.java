/*
 * Shows a grid of leisure service names from a list of ServiceLeisureBean, one text cell each.
 * Callers register a LeisureGridItemClickListener with setItemClickListener. Each holder passes
 * the clicked view and its position to that listener, and clicks are ignored until one is set.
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
import com.seltavo.yuanwuyou.bean.ServiceLeisureBean;

import java.util.List;

public class HomeServiceGridLeisureAdapter extends RecyclerView.Adapter<HomeServiceGridLeisureAdapter.LeisureGridViewHolder> {

    private LayoutInflater inflater;
    private LeisureGridItemClickListener itemClickListener;

    /**
     * 数据项
     */
    public List<ServiceLeisureBean> items;

    public HomeServiceGridLeisureAdapter(Context context, List<ServiceLeisureBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Holders read the field on each click, so a listener set after the rows exist still receives
     * their clicks.
     */
    public void setItemClickListener(LeisureGridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull LeisureGridViewHolder holder, int position) {
        // Only the name is shown. position is always below items.size(), because getItemCount
        // returns that size.
        holder.nameView.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero cells, so binding never touches a null list.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public LeisureGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against viewGroup without attaching, so the cell keeps its layout's own size
        // parameters.
        View view = inflater.inflate(R.layout.item_gridview_leisure_adapter, viewGroup,false);
        return new LeisureGridViewHolder(view);

    }

    class LeisureGridViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        public LeisureGridViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_view_name);
            // One listener per holder, reading the position at click time, so a reused holder
            // reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v,getPosition());
                    }
                }
            });
        }
    }

    /**
     * 列表项点击监听接口
     */
    public interface LeisureGridItemClickListener {
        /**
         * 列表项被点击事件回调
         */
        void onItemClick(View view, int position);
    }

}
