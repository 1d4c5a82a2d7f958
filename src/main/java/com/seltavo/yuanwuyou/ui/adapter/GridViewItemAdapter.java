/*
 * Shows a grid of DataCircleTable items as an icon plus a name. The constructor's viewType decides
 * once whether the list is held as primaryItems (value 1) or secondaryItems (any other value).
 * getItemCount and onBindViewHolder apply the same test, so the other field stays null and is
 * never read. Row clicks go to GridViewItemClickListener with the holder's position.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircleTable;

import java.util.List;

public class GridViewItemAdapter extends RecyclerView.Adapter<GridViewItemAdapter.GridViewHolder> {
    private Context context;
    private List<DataCircleTable> primaryItems;
    private List<DataCircleTable> secondaryItems;
    /**
     * Scratch value set at the start of each bind and read straight after; it only means something
     * during that bind.
     */
    private DataCircleTable current;
    /**
     * This is the list selector from the constructor, not RecyclerView's view type; inside
     * onCreateViewHolder a parameter of the same name hides it and goes unused.
     */
    int viewType;

    private GridViewItemClickListener itemClickListener;

    public GridViewItemAdapter(Context context, List<DataCircleTable> items, int viewType) {
        this.context = context;
        this.viewType = viewType;
        if (1 == viewType) {
            this.primaryItems = items;
        } else {
            this.secondaryItems = items;
        }
    }

    public void setItemClickListener(GridViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attachToRoot false, so the parent's layout
        // params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_adapter, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, int position) {
        // Must match the test in getItemCount, or bind could index a list of a different size.
        if (1 == viewType) {
            this.current = primaryItems.get(position);
        } else {
            this.current = secondaryItems.get(position);
        }

        //为ImageView设置要显示的图片
        com.bumptech.glide.Glide.with(context).load(current.getImage())
                .fitCenter()
                .into(holder.iconImage);

        //为TextView设置文字描述
        holder.nameText.setText(current.getName());
    }

    @Override
    public int getItemCount() {
        if (1 == viewType) {
            // Example: built with viewType 2 and six items, the list sits in secondaryItems, this
            // branch is skipped and the count is 6.
            return primaryItems != null ? primaryItems.size() : 0;
        } else {
            return secondaryItems != null ? secondaryItems.size() : 0;
        }
    }

    public interface GridViewItemClickListener {
        void onItemClick(View view, int position);
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImage;
        private TextView nameText;

        /**
         * Looks up the icon and name views once and wires the row click, which reads
         * itemClickListener only when clicked.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.img_view_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_view_name);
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
