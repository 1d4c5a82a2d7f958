/*
 * Binds a list of CircleRightHeaderBean rows, each showing a Glide-loaded image, name, vip text,
 * title and a member-count line. A tap on a row's join button goes to the OnShareClickListener
 * with that row's position, if one has been set.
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

public class ShareCircleAdapter extends RecyclerView.Adapter<ShareCircleAdapter.ShareCircleViewHolder> {

    private List<CircleRightHeaderBean> circleList;
    private LayoutInflater inflater;
    private Context context;
    private OnShareClickListener listener;

    /**
     * The inflater is made once here from the given context and reused for every row.
     */
    public ShareCircleAdapter(Context context, List<CircleRightHeaderBean> circleList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.circleList = circleList;
    }

    public void setListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareCircleViewHolder holder, int position) {
        // Glide scales the image with fitCenter to fit inside the icon view.
        Glide.with(context).load(circleList.get(position).getImg()).fitCenter().into(holder.icon);
        holder.nameText.setText(circleList.get(position).getName());
        holder.vipText.setText(circleList.get(position).getVip());
        holder.titleText.setText(circleList.get(position).getTitle());
        // The count is shown with a prefix and a "W" suffix, so a getCircleNum of 12 reads "圈友
        // 12W".
        holder.qyText.setText("圈友 " + circleList.get(position).getCircleNum() + "W");
        holder.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setListener works even after rows
                // are bound. With no listener the tap does nothing.
                if (listener != null) {
                    // Passes the position captured when this row was bound.
                    listener.onShareClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return circleList == null ? 0 : circleList.size();
    }

    @NonNull
    @Override
    public ShareCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareCircleViewHolder(inflater.inflate(R.layout.item_share_circle_adapter, parent, false));
    }

    class ShareCircleViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameText;
        private TextView vipText;
        private TextView titleText;
        private TextView qyText;
        private SuperButton joinButton;
        public ShareCircleViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.img_view_icon);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            vipText = (TextView) view.findViewById(R.id.tv_vip);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            qyText = (TextView) view.findViewById(R.id.tv_qy);
            joinButton = (SuperButton) view.findViewById(R.id.join_circle_share);
        }
    }

    public interface OnShareClickListener {
        void onShareClick(View view, int position);
    }
}
