/*
 * Shows open group-buy entries, one row per ActivityPinCust, with its avatar loaded by Glide and
 * its nickname. Every row shows the same fixed "one more person needed" line and a join label
 * built from a single shared price. Clicks on a whole row report that row's current position to an
 * optional OnItemClickListener.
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
import com.seltavo.yuanwuyou.bean.ActivityPinCust;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class PTSpellGroupAdapter extends RecyclerView.Adapter<PTSpellGroupAdapter.SpellGroupViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityPinCust> items;

    private OnItemClickListener itemClickListener;
    /**
     * Set once in the constructor and shared by all rows, so each join label shows the same
     * amount.
     */
    double price = 0.00;

    public PTSpellGroupAdapter(Context context, List<ActivityPinCust> items, double price) {
        this.context = context;
        // The inflater is created once here from the context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.price = price;
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public SpellGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_pt_spell_group_adapter, parent, false);
        return new SpellGroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SpellGroupViewHolder holder, int position) {
        // Glide.with(context) ties the image load to that context. fitCenter scales the avatar to
        // fit inside the image view without cropping.
        com.bumptech.glide.Glide.with(context).load(items.get(position).getTouxiang()).fitCenter().into(holder.avatarImage);
        holder.titleText.setText(items.get(position).getNickname());
        // This text is the same for every row and does not come from the item.
        holder.contentText.setText("还差1人就拼团成功了");
        holder.goSpellText.setText(context.getString(R.string.rmb_X_pt, price));
    }

    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size());
    }

    class SpellGroupViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView avatarImage;
        private TextView titleText;
        private TextView contentText;
        private TextView goSpellText;

        public SpellGroupViewHolder(View v) {
            super(v);
            avatarImage = (RadiusImageView) v.findViewById(R.id.img_view_icon);
            titleText = (TextView) v.findViewById(R.id.tv_pt_title);
            contentText = (TextView) v.findViewById(R.id.tv_pt_content);
            goSpellText = (TextView) v.findViewById(R.id.tv_go_spell_group);

            // The listener is attached once per holder. The position is read at click time, so a
            // recycled holder reports the row it currently shows.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, row taps are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int pos);
    }

}
