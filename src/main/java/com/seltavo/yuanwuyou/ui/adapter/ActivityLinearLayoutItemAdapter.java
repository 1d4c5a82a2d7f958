/*
 * Binds SearchAllActivityBean entries into item_searchview_child_activity rows for search results.
 * The constructor builds one LayoutInflater and reuses it for every row. The ViewHolder caches the
 * row views, and onBindViewHolder fills the name, image, activity name, time and participant
 * count; for example, an activity number of 8 shows as 8人参加. The join button passes the row's
 * product name to a_2.a.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

/**
 * SearchView  活动适配器
 */
public class ActivityLinearLayoutItemAdapter extends RecyclerView.Adapter<ActivityLinearLayoutItemAdapter.ActivityItemViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference from the caller; null yields zero rows.
     */
    private List<SearchAllActivityBean> activities;

    public ActivityLinearLayoutItemAdapter(Context context, List<SearchAllActivityBean> activities) {
        this.context = context;
        // Built once from the constructor's context rather than once per row; onCreateViewHolder
        // reuses it.
        inflater = LayoutInflater.from(context);
        this.activities = activities;
    }

    @NonNull
    @Override
    public ActivityItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView while keeping
        // the parent's layout params.
        return new ActivityItemViewHolder(inflater.inflate(R.layout.item_searchview_child_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityItemViewHolder holder, final int position) {
        // 名称
        holder.nameText.setText(activities.get(position).getProductSkuName());
        // 图片
        Glide.with(context).load(activities.get(position).getProductPicImg()).fitCenter().into(holder.iconImage);
        // 活动
        holder.activityText.setText(activities.get(position).getActivitName());
        // 活动时间
        holder.activityTimeText.setText(activities.get(position).getActivitTime());
        // 参加人数

        holder.scoreText.setText(activities.get(position).getActivityNum() + "人参加");
        // 点击事件
        holder.joinButton.setOnClickListener(new View.OnClickListener() {
            // The click looks up the item by the position captured when this row was bound. After
            // the list changes, rows must be rebound for a tap to read the matching item.
            @Override
            public void onClick(View view) {
                a_2.a(activities.get(position).getProductSkuName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of throwing.
        return activities == null ? 0 : activities.size();
    }

    /**
     * Caches the row's views at creation so each bind only sets content.
     */
    class ActivityItemViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView iconImage;
        private TextView nameText, activityText, activityTimeText, scoreText;
        private SuperButton joinButton;

        public ActivityItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_view_icon);
            nameText = itemView.findViewById(R.id.tv_view_name);
            activityText = itemView.findViewById(R.id.tv_view_activity);
            activityTimeText = itemView.findViewById(R.id.tv_view_activity_time);
            scoreText = itemView.findViewById(R.id.tv_view_score);
            joinButton = itemView.findViewById(R.id.join_circle_no);
        }
    }
}
