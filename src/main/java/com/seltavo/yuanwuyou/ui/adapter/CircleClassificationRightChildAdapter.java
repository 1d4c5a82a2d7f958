/*
 * Renders a category's TrainingBean items as cells of item_managment_training_child, each showing
 * its name. A hot marker appears only when the item's type is 1, and tapping a name shows a short
 * Toast with that name.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.TrainingBean;

import java.util.List;

public class CircleClassificationRightChildAdapter extends RecyclerView.Adapter<CircleClassificationRightChildAdapter.ChildViewHolder2> {

    private Context context;
    private List<TrainingBean> items;

    public CircleClassificationRightChildAdapter(Context context, List<TrainingBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ChildViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managment_training_child, parent, false);
        return new ChildViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder2 holder, final int position) {

        holder.nameText.setText(items.get(position).getName());
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // cell reused from a type-1 item would keep showing the marker.
        if (items.get(position).getType() == 1) {
            holder.hotImage.setVisibility(View.VISIBLE);
        } else {
            holder.hotImage.setVisibility(View.GONE);
        }

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read through the position captured at bind time, so the Toast shows
                // the item this cell was last bound to.
                Toast.makeText(context, items.get(position).getName(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return items == null ? 0 : items.size();
    }

    class ChildViewHolder2 extends RecyclerView.ViewHolder {

        private ImageView hotImage;
        private TextView nameText;
        /**
         * Both views are found once per holder and reused on every bind.
         */
        public ChildViewHolder2(View itemView) {
            super(itemView);
            hotImage = (ImageView) itemView.findViewById(R.id.img_hot);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
