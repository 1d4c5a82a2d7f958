/*
 * Shows one group's TrainingBean entries as item_managment_training_child cells, each with a name
 * and a hot marker for type 1. Tapping a name starts CommonCircleActivity with three extras: the
 * circle name and group title given to the constructor, and the tapped entry's name. A tap
 * elsewhere in the cell goes to a ChildItemClickListener when one is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.TrainingBean;
import com.seltavo.yuanwuyou.ui.activity.CommonCircleActivity;

import java.util.List;

public class ManagementTrainingChildAdapter extends RecyclerView.Adapter<ManagementTrainingChildAdapter.ChildItemViewHolder> {

    private Context context;
    private List<TrainingBean> items;
    private LayoutInflater inflater;
    /**
     * circleName and title are fixed for the adapter's whole lifetime and go into every Intent it
     * starts.
     */
    private String circleName = "";
    private String title = "";

    public ManagementTrainingChildAdapter(Context mContext, List<TrainingBean> items, String circleName, String title) {
        context = mContext;
        inflater = LayoutInflater.from(mContext);
        this.items = items;
        this.circleName = circleName;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildItemViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        holder.hotView.setVisibility(items.get(position).getType() == 1 ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind and captures this bind's position. The name it sends
        // is the one found at that position in items at tap time.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, CommonCircleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("circleName", circleName);
                bundle.putString("title", title);
                bundle.putString("nameChild", items.get(position).getName());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ChildItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildItemViewHolder(inflater.inflate(R.layout.item_managment_training_child, parent, false));
    }

    class ChildItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView hotView;
        private TextView nameView;

        public ChildItemViewHolder(View itemView) {
            super(itemView);
            hotView = itemView.findViewById(R.id.img_hot);
            nameView = itemView.findViewById(R.id.tv_name);

            // This listener covers the whole cell and is separate from the name listener set in
            // onBindViewHolder. Under standard Android click handling, a tap on the name is taken
            // by that name listener and does not reach this one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    private ChildItemClickListener listener;

    public interface ChildItemClickListener {
        void onItemClick(View v, int position);
    }
}
