/*
 * Binds DataDiscussCircle items into rows showing an image resource, a name, a count and content,
 * and forwards taps to an optional OnItemClickListener. There is no constructor, so the public
 * circles field must be assigned before the adapter is attached; while it is null the list is
 * empty.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataDiscussCircle;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

/**
 * 首页圈子动态列表的Adapter
 */
public class HomePagerCircleDynamic2dapter extends RecyclerView.Adapter<HomePagerCircleDynamic2dapter.DynamicViewHolder> {

    public List<DataDiscussCircle> circles;
    /**
     * Overwritten on each bind; it holds the circle bound last, not a particular row's circle.
     */
    DataDiscussCircle currentCircle;
    private Context context;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        currentCircle = circles.get(position);
        // getImage is used as a drawable resource id, so it must name a resource in this app.
        holder.imageView.setImageResource(currentCircle.getImage());
        holder.nameView.setText(currentCircle.getName());
        holder.numView.setText(currentCircle.getNum());
        holder.contentView.setText(currentCircle.getContent());
    }

    @Override
    public int getItemCount() {
        return circles == null ? 0 : circles.size();
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row's root layout_ attributes are dropped, and RecyclerView uses
        // default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_circle_dynamic_adapter, null, false);
        return new DynamicViewHolder(view);
    }

    class DynamicViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView imageView;
        private TextView nameView,numView,contentView;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            imageView = (RadiusImageView) itemView.findViewById(R.id.img_view_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_view_name);
            numView = (TextView) itemView.findViewById(R.id.tv_view_num);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Taps before setOnItemClickListener are ignored; the position passed to
                        // the listener indexes circles.
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Can be called at any time, since the click handler reads the field when the tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
