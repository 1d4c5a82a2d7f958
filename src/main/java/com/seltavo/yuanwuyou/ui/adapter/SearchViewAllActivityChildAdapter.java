/*
 * Shows one row per SearchAllActivityBean, with the product name and picture, the activity name
 * and time, and a participant count. The inflater is created once in the constructor and reused
 * for every row. Binding reads each field from the bean at the row's position, and a row tap is
 * passed to itemClickListener when one is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class SearchViewAllActivityChildAdapter extends RecyclerView.Adapter<SearchViewAllActivityChildAdapter.ActivityViewHolder>{
    private final LayoutInflater inflater;
    private Context context;
    private ActivityItemClickListener itemClickListener;
    private List<SearchAllActivityBean> activities;


    public SearchViewAllActivityChildAdapter(Context context, List<SearchAllActivityBean> activities) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activities = activities;

    }
    /**
     * Each field is read directly from the list at position. Glide loads the picture with no
     * placeholder, and the count line appends "人参加", so 30 becomes "30人参加".
     */
    @Override
    public void onBindViewHolder(@NonNull final ActivityViewHolder holder, final int position) {
        holder.nameView.setText(activities.get(position).getProductSkuName());
        Glide.with(context).load(activities.get(position).getProductPicImg()).fitCenter().into(holder.image);
        holder.activityView.setText(activities.get(position).getActivitName());
        holder.activityTimeView.setText(activities.get(position).getActivitTime());
        holder.scoreView.setText(activities.get(position).getActivityNum()+"人参加");

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return activities == null ? 0 : activities.size();
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_searchview_child_activity, parent, false));
    }


    class ActivityViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView image;
        private TextView nameView;//商品名称
        private TextView activityView;
        private TextView activityTimeView;
        private TextView scoreView;
        public ActivityViewHolder(View itemView) {

            super(itemView);
            image =  itemView.findViewById(R.id.img_view_icon);
            nameView =  itemView.findViewById(R.id.tv_view_name);
            activityView =  itemView.findViewById(R.id.tv_view_activity);
            activityTimeView =  itemView.findViewById(R.id.tv_view_activity_time);
            scoreView =  itemView.findViewById(R.id.tv_view_score);

            // Set once per holder. The position is read at tap time, and the tap does nothing
            // while itemClickListener is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, getPosition());
                }
            });
        }
    }


    public interface ActivityItemClickListener {
        void onItemClick(View v, int position);
    }
}
