/*
 * Binds a list of SearchAllCircleBean entries to item_searchview_child_circle rows, one row per
 * entry. Each row gets an image, names, a stats line and one of two join buttons, and a tap passes
 * the circle name to a_2.a.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class CircleLinearLayoutItemAdapter extends RecyclerView.Adapter<CircleLinearLayoutItemAdapter.CircleItemViewHolder> {
    //上下文
    private Context context;
    //把一个布局文件转化为view
    private LayoutInflater inflater;
    //绑定数据
    private List<SearchAllCircleBean> circles;

    /**
     * Keeps the caller's list object, not a copy; the inflater comes from the given context.
     */
    public CircleLinearLayoutItemAdapter(Context context, List<SearchAllCircleBean> circles) {
        this.context = context;
        // 获取LayoutInflater对象
        this.inflater = LayoutInflater.from(context);
        //获取数据
        this.circles = circles;
    }

    /**
     * Looks up each child view once at creation so every later bind reuses the same references.
     */
    class CircleItemViewHolder extends RecyclerView.ViewHolder {
        //图片
        private RadiusImageView icon;
        //名字
        private TextView name;
        //所属圈子
        private TextView circleName;
        //圈子人数
        private TextView circleNum;
        //加入圈子是
        private SuperButton joinYesButton;
        //加入圈子否
        private SuperButton joinNoButton;
        //总体布局
        private RelativeLayout container;

        public CircleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_view_name);
            circleName = itemView.findViewById(R.id.tv_view_circle);
            circleNum = itemView.findViewById(R.id.tv_view_circle_num);
            joinYesButton = itemView.findViewById(R.id.join_circle_yes);
            joinNoButton = itemView.findViewById(R.id.join_circle_no);
            container = itemView.findViewById(R.id.rl_circle);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull CircleItemViewHolder holder, final int position) {
        holder.name.setText(circles.get(position).getProductSkuName());
        // Glide loads the picture into the icon asynchronously, scaled with fitCenter.
        com.bumptech.glide.Glide.with(context).load(circles.get(position).getProductPicImg()).fitCenter().into(holder.icon);
        holder.circleName.setText(circles.get(position).getCircleName());
        // Only the first two counts get a W suffix; counts of 3, 12, 5 and 8 give 圈友 3W   文章 12W
        // 活动 5   话题 8.
        holder.circleNum.setText("圈友 " + circles.get(position).getCircleNum() + "W"
                +"   文章 " + circles.get(position).getArticle() + "W"
                +"   活动 " + circles.get(position).getActivity()
                +"   话题 " + circles.get(position).getTopic());

        // A type number of exactly 1 shows the yes button, and any other value, 0 included, shows
        // the no button; both visibilities are set each time, so a recycled row never keeps the
        // previous row's button state.
        if (1 == circles.get(position).getTypeNo()) {
            holder.joinYesButton.setVisibility(View.VISIBLE);
            holder.joinNoButton.setVisibility(View.GONE);
        } else {
            holder.joinYesButton.setVisibility(View.GONE);
            holder.joinNoButton.setVisibility(View.VISIBLE);
        }
        //点击事件
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the entry at the position captured when this row was bound.
                a_2.a(circles.get(position).getCircleName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return circles == null ? 0 : circles.size();
    }

    @Override
    @NonNull
    public CircleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        return new CircleItemViewHolder(inflater.inflate(R.layout.item_searchview_child_circle, parent, false));
    }
}
