/*
 * Lists recommended circles. Each row has an icon loaded by Glide, a name, a vip text, a member
 * count and a join button. onBindViewHolder fills a row from the CircleRightHeaderBean at its
 * position and attaches a join-button handler that reports that position to OnJoinClickListener.
 * Binding reads the context field and row creation reads the inflater field.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class RecommendedCircleAdapter extends RecyclerView.Adapter<RecommendedCircleAdapter.CircleViewHolder> {

    private List<CircleRightHeaderBean> circles;
    private OnJoinClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull CircleViewHolder holder, int position) {
        Glide.with(context).load(circles.get(position).getImg()).
                fitCenter().into(holder.icon);
        holder.name.setText(circles.get(position).getName());
        holder.vip.setText(circles.get(position).getVip());
        // The count is followed by a fixed "W" suffix and label text; for example, a count of 3
        // shows as "3W" and then the label.
        holder.circleNum.setText(circles.get(position).getCircleNum() + "W 圈友已加入");
        // A new handler is set on every bind and replaces the one from the recycled holder's
        // previous item. It captures the position at bind time, so it reports an old index if
        // items move without a rebind.
        holder.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onJoinClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return circles == null ? 0 : circles.size();
    }

    @NonNull
    @Override
    public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleViewHolder(inflater.inflate(R.layout.item_recommended_circle, parent, false));
    }

    class CircleViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name, vip, circleNum;
        private SuperButton joinButton;

        public CircleViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_view_icon);
            name = view.findViewById(R.id.tv_name);
            vip = view.findViewById(R.id.tv_vip);
            circleNum = view.findViewById(R.id.tv_qy);
            joinButton = view.findViewById(R.id.join_circle);
        }
    }

    /**
     * Called only for taps on the join button, not on the rest of the row.
     */
    public interface OnJoinClickListener {
        void onJoinClick(View v, int pos);
    }
}
