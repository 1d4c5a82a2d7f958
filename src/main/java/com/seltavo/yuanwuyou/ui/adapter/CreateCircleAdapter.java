/*
 * Renders CircleRightHeaderBean entries into rows built from item_create_circle_adapter. Each row
 * gets the entry's image through Glide, plus its name, VIP text and four labelled counts. The
 * click listener is attached once per holder when the holder is created, not on each bind. It
 * reports the holder's current position to the CreateCircleItemClickListener set through
 * setOnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;

import java.util.List;

public class CreateCircleAdapter extends RecyclerView.Adapter<CreateCircleAdapter.CreateCircleViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CircleRightHeaderBean> circles;

    public CreateCircleAdapter(Context ctx, List<CircleRightHeaderBean> circles) {
        context = ctx;
        // Created once from the constructor's context and reused to inflate every row.
        inflater = LayoutInflater.from(context);
        this.circles = circles;
    }

    @NonNull
    @Override
    public CreateCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreateCircleViewHolder(inflater
                .inflate(R.layout.item_create_circle_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CreateCircleViewHolder holder, int position) {
        // Glide.with(context) ties the image request to that context's lifecycle. fitCenter scales
        // the image to fit inside the icon view without cropping.
        Glide.with(context).load(circles.get(position).getImg())
                .fitCenter().into(holder.icon);


        holder.name.setText(circles.get(position).getName());
        holder.vip.setText(circles.get(position).getVip());
        // Each count is joined to a fixed prefix, and the first two also get a trailing W: a
        // circle count of 3 shows as "圈友 3W". The activity and reward counts get no suffix.
        holder.circleNum.setText("圈友 " + circles.get(position).getCircleNum()+ "W");
        holder.article.setText("文章 " + circles.get(position).getArticle() + "W");
        holder.activity.setText("活动 " + circles.get(position).getActivity());
        holder.reward.setText("悬赏 " + circles.get(position).getReward());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        return circles == null ? 0 : circles.size();
    }

    class CreateCircleViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView vip;
        private TextView title;
        private TextView circleNum;
        private TextView article;
        private TextView activity;
        private TextView reward;


        public CreateCircleViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_name);
            vip = itemView.findViewById(R.id.tv_vip);
            title = itemView.findViewById(R.id.tv_title);
            circleNum = itemView.findViewById(R.id.tv_qy);
            article = itemView.findViewById(R.id.tv_wz);
            activity = itemView.findViewById(R.id.tv_hd);
            reward = itemView.findViewById(R.id.tv_ht);

            // Runs once in the holder constructor, so one listener serves every later bind. It
            // reads itemClickListener at tap time, so a listener set after rows exist still works.
            // getPosition supplies the position at the moment of the tap, not at bind time.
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


    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private CreateCircleItemClickListener itemClickListener;

    public void setOnItemClickListener(CreateCircleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface CreateCircleItemClickListener {
        void onItemClick(View v, int postion);
    }
}
