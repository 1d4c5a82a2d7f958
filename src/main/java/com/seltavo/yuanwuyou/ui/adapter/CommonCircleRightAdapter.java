/*
 * Lists circles in a ranking, one row per CircleRightHeaderBean. Each row shows an image, name,
 * VIP text, title, member, article and activity counts. Rows ranked 1 to 3 also show a medal icon,
 * which is hidden for every other rank. The adapter keeps the caller's list and reads it on each
 * bind.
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

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;

import java.util.List;

public class CommonCircleRightAdapter extends RecyclerView.Adapter<CommonCircleRightAdapter.CommonCircleRightViewHolder> {
    private Context context;
    /**
     * Kept by reference; a null list shows no rows.
     */
    private List<CircleRightHeaderBean> items;

    public CommonCircleRightAdapter(Context context, List<CircleRightHeaderBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    @NonNull
    public CommonCircleRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                          int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_circle_right, parent, false);
        CommonCircleRightViewHolder holder = new CommonCircleRightViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonCircleRightViewHolder holder, int position) {
        com.bumptech.glide.Glide.with(context)
                .load(items.get(position).getImg())
                .fitCenter()
                .into(holder.icon);

        holder.name.setText(items.get(position).getName());

        holder.vip.setText(items.get(position).getVip());
        holder.title.setText(items.get(position).getTitle());
        // Counts get a label in front, and circleNum and article also get a W suffix. circleNum 3
        // reads 圈友 3W, while activity 12 reads 活动 12.
        holder.circleNum.setText("圈友 " + items.get(position).getCircleNum() + "W");
        holder.article.setText("文章 " + items.get(position).getArticle() + "W");
        holder.activity.setText("活动 " + items.get(position).getActivity());

        // recycled holders may have been hidden for a lower rank
        holder.rankIcon.setVisibility(View.VISIBLE);
        // Ranks 1, 2 and 3 each pick their own medal image. Any other value, such as 0 or 4, hides
        // the icon.
        switch (items.get(position).getRanking()) {
            case 1:
                holder.rankIcon.setImageResource(R.mipmap.icon_common_first);
                break;
            case 2:
                holder.rankIcon.setImageResource(R.mipmap.icon_common_second);
                break;
            case 3:
                holder.rankIcon.setImageResource(R.mipmap.icon_common_third);
                break;
            default:
                holder.rankIcon.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    /**
     * Looks up all row views once when the holder is created, so binding only sets values.
     */
    class CommonCircleRightViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon, rankIcon;
        private TextView name, vip, title, circleNum, article, activity;

        public CommonCircleRightViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_name);
            vip = itemView.findViewById(R.id.tv_vip);
            title = itemView.findViewById(R.id.tv_title);
            circleNum = itemView.findViewById(R.id.tv_qy);
            article = itemView.findViewById(R.id.tv_wz);
            activity = itemView.findViewById(R.id.tv_hd);
            rankIcon = itemView.findViewById(R.id.img_pm);
        }
    }
}
