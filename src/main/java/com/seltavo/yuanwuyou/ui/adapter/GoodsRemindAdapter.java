/*
 * Shows a list of reward entries, each row with a time, the user's icon, name, a title, a content
 * image, a description and an issue number, all read from RewardBean. Both images load through
 * Glide with fitCenter, and a whole-row click goes to RemindItemClickListener when one is set.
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

public class GoodsRemindAdapter extends RecyclerView.Adapter<GoodsRemindAdapter.RemindHolder> {
    private Context context;
    /**
     * Created once from the constructor's context and reused for every row's inflation.
     */
    private LayoutInflater inflater;
    private RemindItemClickListener itemClickListener;

    private List<RewardBean> rewards;

    //构造函数传入数据集
    public GoodsRemindAdapter(Context context, List<RewardBean> rewards) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rewards = rewards;
    }

    public void setItemClickListener(RemindItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null reward list shows no rows.
        return rewards == null ? 0 : rewards.size();
    }

    @NonNull
    @Override
    public RemindHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the row itself while the layout params
        // from goods_remind_adapter still apply.
        return new RemindHolder(inflater.inflate(R.layout.goods_remind_adapter, viewGroup, false));
    }

    /**
     * Every view in the row is rewritten on each bind, so a recycled row shows nothing from its
     * earlier entry.
     */
    @Override
    public void onBindViewHolder(@NonNull RemindHolder holder, int position) {
        //绘制发奖时间
        holder.timeText.setText(rewards.get(position).getTime());
        //绘制用户缩略图
        com.bumptech.glide.Glide.with(context).load(rewards.get(position).getImg())
                .fitCenter()
                .into(holder.iconImage);
        //绘制中奖用户名
        holder.nameText.setText(rewards.get(position).getName());
        //绘制中奖内容标题
        holder.titleText.setText(rewards.get(position).getTitle());
        //绘制中奖内容描述的图片
        com.bumptech.glide.Glide.with(context).load(rewards.get(position).getImgContent())
                .fitCenter()
                .into(holder.rewardImage);
        //绘制中奖的描述
        holder.contentText.setText(rewards.get(position).getContent());
        //绘制期数
        holder.noText.setText(rewards.get(position).getNo());
    }

    public interface RemindItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Views are found once per inflated row and reused across binds.
     */
    class RemindHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private RadiusImageView iconImage;
        //用户名
        private TextView nameText;
        //标题
        private TextView titleText;
        //图片
        private RadiusImageView rewardImage;
        //描述
        private TextView contentText;
        //期数
        private TextView noText;

        public RemindHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_view_time);
            iconImage = itemView.findViewById(R.id.img_view_icon);
            nameText = itemView.findViewById(R.id.tv_view_name);
            titleText = itemView.findViewById(R.id.tv_reward_title);
            rewardImage = itemView.findViewById(R.id.image_reward);
            contentText = itemView.findViewById(R.id.tv_reward_content);
            noText = itemView.findViewById(R.id.tv_reward_no);

            // The listener field is read at click time, so it may be set after rows exist; the
            // position is the holder's at that moment.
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
