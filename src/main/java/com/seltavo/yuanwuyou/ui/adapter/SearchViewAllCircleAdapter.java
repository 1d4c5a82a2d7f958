/*
 * Binds a list of SearchAllCircleBean records to rows of item_searchview_child_circle in a
 * RecyclerView. onCreateViewHolder inflates a row, and its holder looks up the views once and
 * installs a click handler for the whole row. onBindViewHolder then fills in the name, image,
 * circle name and a counts line, and shows either the joined button or the not-joined button. A
 * listener passed to setOnItemClickListener receives the view and adapter position of each tapped
 * row.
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
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class SearchViewAllCircleAdapter
        extends RecyclerView.Adapter<SearchViewAllCircleAdapter.CircleViewHolder> {

    /**
     * Optional, and row taps are dropped while it is null. It can be set or replaced at any time
     * because the click handler reads it on each tap rather than capturing it.
     */
    private OnItemClickListener listener;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. A null list shows zero rows through getItemCount.
     */
    private List<SearchAllCircleBean> items;

    public SearchViewAllCircleAdapter(Context context, List<SearchAllCircleBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CircleViewHolder holder, int position) {
        holder.name.setText(items.get(position).getProductSkuName());
        Glide.with(context).load(items.get(position).getProductPicImg()).fitCenter().into(holder.icon);
        holder.circle.setText(items.get(position).getCircleName());
        // The counts are joined into one line. With circleNum 3, article 12, activity 5 and topic
        // 8 it reads "圈友 3W   文章 12W   活动 5   话题 8", with the W suffix on the first two counts
        // only.
        holder.circleNum.setText("圈友 "+items.get(position).getCircleNum()+"W   文章 "+items.get(position).getArticle()+"W   活动 "+items.get(position).getActivity()+"   话题 "+items.get(position).getTopic());
        //1:已入圈
        if(1==items.get(position).getTypeNo()){
            // Both buttons are set on every bind because holders are recycled. A row that showed
            // the joined state must be reset when it is reused for a circle that is not joined.
            holder.joinYes.setVisibility(View.VISIBLE);
            holder.joinNo.setVisibility(View.GONE);
        }else {
            holder.joinYes.setVisibility(View.GONE);
            holder.joinNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout's params are resolved against it.
        return new CircleViewHolder(inflater.inflate(R.layout.item_searchview_child_circle, parent, false));
    }

    //内部类的ViewHolder
    class CircleViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView icon;
        private TextView name;
        private TextView circle;
        private TextView circleNum;
        private SuperButton joinYes;
        private SuperButton joinNo;

        public CircleViewHolder(final View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_view_name);
            circle = itemView.findViewById(R.id.tv_view_circle);
            circleNum = itemView.findViewById(R.id.tv_view_circle_num);
            joinYes = itemView.findViewById(R.id.join_circle_yes);
            joinNo = itemView.findViewById(R.id.join_circle_no);
            // The handler is attached once per holder, not on each bind. It asks the holder for
            // its position at tap time, so the reported position follows the row after recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        //getPosition()获取adapter中点击的位置
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }

    }

    //点击事件的接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
