/*
 * Feeds RewardBean records into rows inflated from notica_comments_adapter through a plain
 * RecyclerView.Adapter. onCreateViewHolder inflates a row, and the holder looks up its seven views
 * once; onBindViewHolder then fills the avatar, name, time, title, content image and content text
 * from the record at that position. Row clicks go through the holder to listener, and a null list
 * gives zero rows.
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
import com.seltavo.yuanwuyou.bean.RewardBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

/**
 * 发帖子的评论
 */
public class NoticaCommentsAdapter extends RecyclerView.Adapter<NoticaCommentsAdapter.NoticaCommentsViewHolder> {
    /**
     * Glide image requests are tied to this context.
     */
    private Context context;
    /**
     * Built once from the context and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;
    /**
     * The backing list, read by position; it may be null, which getItemCount treats as empty.
     */
    private List<RewardBean> rewards;

    public NoticaCommentsAdapter(Context context, List<RewardBean> rewards) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rewards = rewards;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticaCommentsViewHolder holder, final int position) {
        // Each row loads two images: the avatar from getImg() here and the content picture from
        // getImgContent() below, both through Glide with fitCenter.
        Glide.with(context)
                .load(rewards.get(position).getImg())
                .fitCenter()
                .into(holder.iconView);

        holder.nameView.setText(rewards.get(position).getName());
        holder.timeView.setText(rewards.get(position).getTime());
        holder.titleView.setText(rewards.get(position).getTitle());

        Glide.with(context)
                .load(rewards.get(position).getImgContent())
                .fitCenter()
                .into(holder.rewardImage);

        holder.contentView.setText(rewards.get(position).getContent());

        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means no row is ever bound, so get is never called on null.
        return rewards == null ? 0 : rewards.size();
    }

    @NonNull
    @Override
    public NoticaCommentsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing viewGroup
        // still lets the row XML's layout params apply.
        return new NoticaCommentsViewHolder(inflater.inflate(R.layout.notica_comments_adapter, viewGroup, false));
    }



    /**
     * item点击监听器
     */
    private OnItemClickListener listener;

    /**
     * Receives the clicked row view and that row's position.
     */
    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }

    /**
     * A non-static inner class, so that its click handler can read the adapter's listener field.
     */
    class NoticaCommentsViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView iconView;
        private TextView nameView;
        private TextView timeView;
        private TextView titleView;
        private RadiusImageView rewardImage;
        private TextView contentView;
        private SuperButton replyButton;

        public NoticaCommentsViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding a recycled row does not repeat
            // findViewById.
            iconView = (RadiusImageView) itemView.findViewById(R.id.img_view_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_view_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_comment_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_reward_title);
            rewardImage = (RadiusImageView) itemView.findViewById(R.id.image_reward);
            contentView = (TextView) itemView.findViewById(R.id.tv_reward_content);
            replyButton = (SuperButton) itemView.findViewById(R.id.join_circle_reply);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read on each click, so one assigned after the holder was created
                    // is still used, and a null listener makes clicks do nothing.
                    if (listener != null) {
                        // getPosition is read when the click happens, so it gives where the holder
                        // sits at that moment rather than the position it was bound with.
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
