/*
 * Renders reward entries, each with a time, an avatar image, a name, a title, a content image and
 * content text, in rows built from reward_remind_adapter. One LayoutInflater, made from the
 * constructor's context, creates every row. The same context drives the Glide loads during
 * binding, and each holder reports taps to an optional listener.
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
import com.seltavo.yuanwuyou.bean.RewardBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class RewardRemindAdapter extends RecyclerView.Adapter<RewardRemindAdapter.RewardViewHolder>{

    private List<RewardBean> rewardList;
    private Context context;
    /**
     * Created once in the constructor so that onCreateViewHolder does not look it up for each new
     * row.
     */
    private LayoutInflater inflater;

    private ItemClickListener itemClickListener;

    public RewardRemindAdapter(Context context, List<RewardBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.rewardList = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which keeps onBindViewHolder from ever indexing into it.
        return rewardList == null ? 0 : rewardList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {

        holder.timeView.setText(rewardList.get(position).getTime());
        // Glide loads getImg into the avatar view with fitCenter, which scales the image to fit
        // inside the view and keeps its aspect ratio. The content image a few lines below uses the
        // same call with getImgContent.
        com.bumptech.glide.Glide.with(context).load(rewardList.get(position).getImg()).fitCenter().into(holder.iconView);
        holder.nameView.setText(rewardList.get(position).getName());
        holder.titleView.setText(rewardList.get(position).getTitle());
        com.bumptech.glide.Glide.with(context).load(rewardList.get(position).getImgContent()).fitCenter().into(holder.contentImageView);
        holder.contentView.setText(rewardList.get(position).getContent());

    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardViewHolder(inflater.inflate(R.layout.reward_remind_adapter, parent, false));
    }

    class RewardViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView, nameView, titleView, contentView;
        private RadiusImageView iconView, contentImageView;



        /**
         * Looks up all six views once per holder, so binding only sets values on cached
         * references.
         */
        public RewardViewHolder(View itemView) {
            super(itemView);

            timeView = (TextView) itemView.findViewById(R.id.tv_view_time);
            iconView = (RadiusImageView) itemView.findViewById(R.id.img_view_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_view_name);
            titleView = (TextView) itemView.findViewById(R.id.tv_reward_title);
            contentImageView = (RadiusImageView) itemView.findViewById(R.id.image_reward);
            contentView = (TextView) itemView.findViewById(R.id.tv_reward_content);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after the rows exist
                    // still receives their taps.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
