/*
 * Shows a list of CouponsCustBean records as RecyclerView rows built from item_coupons_adapter,
 * with no selection mark and no tap handling. onCreateViewHolder inflates a row, and the holder
 * looks up its views once. onBindViewHolder then fills the price, title, description and validity
 * text from the coupon at that position, and picks a red or gray style from the coupon's state.
 * The adapter reads the list only through get and size, so the caller owns it and must notify the
 * adapter after changing it.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;

import java.util.List;

public class CouponsAllAdapter extends RecyclerView.Adapter<CouponsAllAdapter.CouponsAllViewHolder> {

    /**
     * Kept as passed in and not copied. It may be null, which getItemCount treats as an empty
     * list.
     */
    private List<CouponsCustBean> coupons;
    /**
     * Used only to look up the drawables and colour state lists applied in onBindViewHolder.
     */
    private Context context;

    public CouponsAllAdapter(Context context, List<CouponsCustBean> listShop) {
        this.context = context;
        this.coupons = listShop;
    }

    /**
     * Caches the seven row views by id so each bind sets them without searching the layout again.
     * container is the view whose background switches between the red and gray coupon drawables.
     */
    class CouponsAllViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView priceIcon;
        private TextView priceText;
        private TextView nameText;
        private TextView numText;
        private TextView timeText;
        private TextView actionText;

        public CouponsAllViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_coupons);
            priceIcon = itemView.findViewById(R.id.tv_price_icon);
            priceText = itemView.findViewById(R.id.coupon_price);
            nameText = itemView.findViewById(R.id.coupon_name);
            numText = itemView.findViewById(R.id.coupon_num);
            timeText = itemView.findViewById(R.id.coupon_time);
            actionText = itemView.findViewById(R.id.tv_coupon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsAllViewHolder viewHolder, final int position) {
        // The money value goes through NumberFormatUtil.formatInteger before display. priceIcon's
        // text is never set here and keeps what the layout gives it; only its colour changes per
        // state.
        viewHolder.priceText.setText(NumberFormatUtil.formatInteger(coupons.get(position).getMoney()));
        viewHolder.nameText.setText(coupons.get(position).getTitle());
        viewHolder.numText.setText(coupons.get(position).getDesc());
        // Builds one string from the fixed prefix, the start time, a hyphen and the end time, so
        // start S and end E show as the prefix followed by S-E. Null times would appear as the
        // text null, because Java string concatenation turns null into "null".
        viewHolder.timeText.setText("使用期限" + coupons.get(position).getStartTime() + "-" + coupons.get(position).getEndTime());

        // State 1 gets the red background and primary-coloured text, except numText, which is
        // white. Each branch sets every styled view, because a recycled holder otherwise keeps the
        // colours of the coupon it showed before. A state other than 1, 2 or 3 matches no branch,
        // so the row keeps whatever background, colours and action label its holder last had.
        if (1 == coupons.get(position).getState()) {//未使用
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.icon_coupons_red));
            viewHolder.priceIcon.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.priceText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.nameText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.numText.setTextColor(context.getResources().getColorStateList(R.color.white));
            viewHolder.timeText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.actionText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.actionText.setText("去使用");

        } else if (2 == coupons.get(position).getState()) {//已使用
            // States 2 and 3 share the gray background and a single text colour for all six text
            // views. They differ only in the action label.
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.icon_coupons_gray));
            viewHolder.priceIcon.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.priceText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.nameText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.numText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.timeText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.actionText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.actionText.setText("已使用");

        } else if (3 == coupons.get(position).getState()) {//已失效
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.icon_coupons_gray));
            viewHolder.priceIcon.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.priceText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.nameText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.numText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.timeText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.actionText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.actionText.setText("已失效");
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder and
        // coupons.get is never reached.
        return coupons == null ? 0 : coupons.size();
    }

    @NonNull
    @Override
    public CouponsAllViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params suited to
        // the RecyclerView, while leaving the actual attaching to RecyclerView.
        View viewCont = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupons_adapter, viewGroup, false);
        CouponsAllViewHolder dragViewHolder = new CouponsAllViewHolder(viewCont);
        return dragViewHolder;
    }

}
