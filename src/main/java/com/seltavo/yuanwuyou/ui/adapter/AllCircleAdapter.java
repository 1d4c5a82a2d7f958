/*
 * Binds CircleRightHeaderBean entries into item_all_circle_adapter rows that list circles.
 * onBindViewHolder fills the image, name, VIP text, title and four counters; for example, a circle
 * count of 3 shows as 圈友 3W. The bean's button type then decides which of two join buttons is
 * visible. Only the yes button has a click handler here, and it reports to a
 * CircleItemClickListener registered through setOnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

/**
 * 全部圈子适配器
 */
public class AllCircleAdapter extends RecyclerView.Adapter<AllCircleAdapter.CircleViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; null yields zero rows.
     */
    private List<CircleRightHeaderBean> circles;
    /**
     * Null until set; join taps do nothing while it is null.
     */
    private CircleItemClickListener itemClickListener;

    public AllCircleAdapter(Context context, List<CircleRightHeaderBean> circles) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.circles = circles;
    }

    public void setOnItemClickListener(CircleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One inflater, created in the constructor, serves every row; false for attachToRoot
        // leaves attaching to RecyclerView.
        return new CircleViewHolder(inflater.inflate(R.layout.item_all_circle_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CircleViewHolder holder, final int position) {
        // 图片
        Glide.with(context).load(circles.get(position).getImg()).fitCenter().into(holder.iconImage);
        // 名字
        holder.nameText.setText(circles.get(position).getName());
        //  vip
        holder.vipText.setText(circles.get(position).getVip());

        //  标题
        holder.titleText.setText(circles.get(position).getTitle());
        //  圈友
        holder.circleNumText.setText("圈友 " + circles.get(position).getCircleNum() + "W");
        //  文章
        holder.articleText.setText("文章 " + circles.get(position).getArticle() + "W");
        //  活动
        holder.activityText.setText("活动 " + circles.get(position).getActivity());
        //  话题
        holder.topicText.setText("话题 " + circles.get(position).getTopic());
        // 根据类型切换两个加入按钮的显示
        if (1 == circles.get(position).getBtnType()) {
            // A btnType of 1 shows the yes button; any other value, such as 0 or 2, shows the no
            // button. GONE removes the hidden button from the layout. Both visibilities are set on
            // every bind, so a recycled row never keeps the previous row's state.
            holder.joinYesButton.setVisibility(View.VISIBLE);
            holder.joinNoButton.setVisibility(View.GONE);
        } else {
            holder.joinYesButton.setVisibility(View.GONE);
            holder.joinNoButton.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind and reports the position captured at this bind.
        holder.joinYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time, so one set after binding still receives
                // taps.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return circles == null ? 0 : circles.size();
    }

    /**
     * Looks up the row's views once, when the row is created.
     */
    class CircleViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImage;
        private TextView nameText, vipText, titleText, circleNumText, articleText, activityText, topicText;
        private SuperButton joinYesButton, joinNoButton;

        public CircleViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_view_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            vipText = itemView.findViewById(R.id.tv_vip);

            titleText = itemView.findViewById(R.id.tv_title);
            circleNumText = itemView.findViewById(R.id.tv_qy);
            articleText = itemView.findViewById(R.id.tv_wz);
            activityText = itemView.findViewById(R.id.tv_hd);
            topicText = itemView.findViewById(R.id.tv_ht);
            joinYesButton = itemView.findViewById(R.id.join_circle_yes);
            joinNoButton = itemView.findViewById(R.id.join_circle_no);

            RelativeLayout layout = itemView.findViewById(R.id.rl_circle);
        }
    }

    /**
     * Receives the tapped join button and its bound position.
     */
    public interface CircleItemClickListener {
        void onItemClick(View view, int position);
    }
}
