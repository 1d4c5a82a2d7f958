/*
 * Lists goods properties as name and value rows for a popup RecyclerView. The inflater is built
 * once from the constructor's context and reused for every row. Each bind copies the property name
 * and value at that position into two text views. Row taps go to the listener set with
 * setOnItemClickListener.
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
import com.seltavo.yuanwuyou.bean.GoodsPropertyBean;

import java.util.List;

public class PopuwGoodsDetailListAdapter extends RecyclerView.Adapter<PopuwGoodsDetailListAdapter.PropertyViewHolder> {
    /**
     * The inflater is made in the constructor so onCreateViewHolder does not look it up for every
     * row. Rows take their theme from that context.
     */
    private LayoutInflater inflater;
    private List<GoodsPropertyBean> properties;
    private OnItemClickListener itemClickListener;

    public PopuwGoodsDetailListAdapter(Context context, List<GoodsPropertyBean> properties) {
        inflater = LayoutInflater.from(context);
        this.properties = properties;
    }

    /**
     * This can be called before or after rows exist, because holders read the field only when a
     * row is clicked.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyViewHolder holder, int position) {
        // Both text views are filled from the same list entry, so name and value always belong to
        // the same property.
        holder.name.setText(properties.get(position).getPropertyName());
        holder.value.setText(properties.get(position).getPropertyValue());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return properties == null ? 0 : properties.size();
    }

    @NonNull
    @Override
    public PropertyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PropertyViewHolder(inflater.inflate(R.layout.popuw_item_goods_detail_list, parent, false));
    }

    class PropertyViewHolder extends RecyclerView.ViewHolder {

        private TextView name, value;

        public PropertyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            value = view.findViewById(R.id.tv_name_con);
            // The handler is set once when the holder is created. The position is looked up at
            // click time, so a row that moved after binding reports where it is now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
