/*
 * Lists RewardBean entries, each row showing an avatar and name, a time, a title, a formatted
 * price, and a reward image with its text. The constructor stores the context and list and builds
 * an inflater from that context; onCreateViewHolder inflates item_my_exceptional_adapter,
 * RewardViewHolder looks up its views once, and onBindViewHolder reads each field from the bean at
 * that position. A tap on a row goes to the ItemClickListener when one is set.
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
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.RewardBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class MyExceptionalAdapter extends RecyclerView.Adapter<MyExceptionalAdapter.RewardViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor; a null list yields zero rows.
     */
    private List<RewardBean> rewards;
    private Context context;

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    private ItemClickListener listener;

    public MyExceptionalAdapter(Context context, List<RewardBean> rewards) {
        this.context = context;
        // The inflater is built once here from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.rewards = rewards;
    }


    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params for the
        // RecyclerView without attaching it.
        return new RewardViewHolder(inflater.inflate(R.layout.item_my_exceptional_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        // Glide scales the avatar to fit inside the rounded image view; the same bean is fetched
        // again for each field below.
        Glide.with(context).load(rewards.get(position).getImg()).fitCenter().into(holder.avatar);
        holder.name.setText(rewards.get(position).getName());
        holder.time.setText(rewards.get(position).getTime());
        holder.title.setText(rewards.get(position).getTitle());
        // The price goes through NumberFormatUtil.formatMoney, which decides the displayed format,
        // before it is shown.
        holder.price.setText(NumberFormatUtil.formatMoney(rewards.get(position).getPrice()));

        // A second Glide load puts the reward picture into its own RadiusImageView, separate from
        // the avatar.
        Glide.with(context).load(rewards.get(position).getImgContent()).fitCenter().into(holder.rewardImage);
        holder.rewardContent.setText(rewards.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list is held, otherwise one row per reward.
        return rewards == null ? 0 : rewards.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class RewardViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView avatar;
        private TextView name, time, title, price, rewardContent;
        private RadiusImageView rewardImage;

        public RewardViewHolder(View view) {
            super(view);

            avatar = (RadiusImageView) view.findViewById(R.id.img_view_icon);
            name = (TextView) view.findViewById(R.id.tv_view_name);
            time = (TextView) view.findViewById(R.id.tv_comment_time);
            title = (TextView) view.findViewById(R.id.tv_reward_title);
            price = (TextView) view.findViewById(R.id.tv_price);
            rewardImage = (RadiusImageView) view.findViewById(R.id.image_reward);
            rewardContent = (TextView) view.findViewById(R.id.tv_reward_content);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; with none set a tap does nothing, and the position
                    // is read when the tap happens since the holder is rebound while scrolling.
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
