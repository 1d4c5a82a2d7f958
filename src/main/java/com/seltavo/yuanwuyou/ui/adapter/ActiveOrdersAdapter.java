/*
 * Binds SearchAllCircleBean entries into item_active_orders rows for a RecyclerView.
 * onCreateViewHolder inflates a row, the ViewHolder looks up its views once, and onBindViewHolder
 * fills them for each position. Only the two images and the circle name come from the bean; the
 * status label is fixed text, and the other text fields are cleared to empty. The detail button in
 * each row opens ActivityDetailsActivity through ActivityNavigator.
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
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.ui.activity.ActivityDetailsActivity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

/**
 * 进行中的订单适配器
 */
public class ActiveOrdersAdapter extends RecyclerView.Adapter<ActiveOrdersAdapter.ActiveOrdersViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so later changes to it show up after a notify call.
     * A null list is treated as empty by getItemCount.
     */
    private List<SearchAllCircleBean> orders;

    public ActiveOrdersAdapter(Context context, List<SearchAllCircleBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @NonNull
    @Override
    public ActiveOrdersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_orders, parent, false);
        return new ActiveOrdersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveOrdersViewHolder holder, int position) {
        // 订单图片
        Glide.with(context).load(orders.get(position).getProductPicImg()).fitCenter().into(holder.iconImage);
        // 状态
        holder.numText.setText("报名中");
        // 红色
        holder.numText.setBackground(context.getResources().getDrawable(R.drawable.corner_radius_right_botton_and_left_top_red));
        // 灰色
        if (!"报名中".contentEquals(holder.numText.getText())) {
            // The red background is set on every bind just before this check, so a recycled row
            // never keeps gray from an earlier row. Gray is applied only when the label text
            // differs from the status string.
            holder.numText.setBackground(context.getResources().getDrawable(R.drawable.corner_radius_right_botton_and_left_top_gray));
        }
        // 标题
        holder.titleText.setText("");

        // 地址
        holder.addressText.setText("");

        // 时间
        holder.timeText.setText("");

        // 类型
        holder.typeText.setText("");

        // 金额
        holder.priceText.setText("");

        //  圈子标题
        holder.titleText.setText("");

        // 圈子小图标
        Glide.with(context).load(orders.get(position).getProductPicImg()).fitCenter().into(holder.smallIconImage);

        // 圈名
        holder.circleText.setText(orders.get(position).getCircleName());

        //  圈名简述（圈名）
        holder.circleNameText.setText("");
        //  点击事件  查看详情
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            // A new listener is created on each bind and replaces the one left from the holder's
            // previous row.
            @Override
            public void onClick(View v) {
                // Only the context and the target class are passed, so nothing about this row
                // reaches the details screen.
                ActivityNavigator.getInstance().startActivity(context, ActivityDetailsActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Looks up every row view once, when the row is created, so binding does not repeat
     * findViewById. Any id missing from item_active_orders leaves its field null, and binding
     * would then fail on it.
     */
    class ActiveOrdersViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView iconImage;
        private TextView numText, titleText, addressText, timeText, typeText, priceText;
        private RadiusImageView smallIconImage;
        private TextView circleText;
        private TextView circleNameText;
        private SuperButton detailButton;

        public ActiveOrdersViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_view_icon);
            numText = itemView.findViewById(R.id.tv_view_num);
            titleText = itemView.findViewById(R.id.tv_view_title);
            addressText = itemView.findViewById(R.id.tv_view_address);
            timeText = itemView.findViewById(R.id.tv_view_time);
            typeText = itemView.findViewById(R.id.tv_view_type);
            priceText = itemView.findViewById(R.id.tv_view_price);
            smallIconImage = itemView.findViewById(R.id.img_view_icon_s);
            circleText = itemView.findViewById(R.id.tv_view_circle);
            circleNameText = itemView.findViewById(R.id.tv_view_circle_name);
            detailButton = itemView.findViewById(R.id.check_detail);
        }
    }
}
