/*
 * Lists RedPacketBean entries as coupon cards, styled by state, with one position marked as
 * selected. The constructor reads the selected position as text from SharedPrefsHelper under
 * "redpacket_more". Each bind compares that text with the row's position to show or hide the
 * select icon. Taps on the action text go to OnCouponClickListener with the position. The stored
 * value is read only at construction, so a later change shows only in a new adapter instance.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.RedPacketBean;

import java.util.List;

public class RedPacketAvailableAdapter extends RecyclerView.Adapter<RedPacketAvailableAdapter.CouponViewHolder> {

    private Context context;
    private List<RedPacketBean> coupons;
    private OnCouponClickListener listener;

    /**
     * Holds the selected position as decimal text. For example, "2" marks the third row. A value
     * that does not equal String.valueOf(position) for any row selects nothing.
     */
    String selectedIndex = "";
    String emptyText = "";
    private SharedPrefsHelper preferences;

    public RedPacketAvailableAdapter(Context context, List<RedPacketBean> coupons) {
        this.context = context;
        this.coupons = coupons;
        emptyText = "";
        preferences = new SharedPrefsHelper(context);
        selectedIndex = preferences.getString("redpacket_more");
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        holder.price.setText(NumberFormatUtil.formatInteger(coupons.get(position).getMoney()));
        holder.couponName.setText(coupons.get(position).getName());
        // The note text and the period label are fixed; only the money, name and end time come
        // from the bean.
        holder.couponNum.setText("备注：仅限当天使用");
        holder.couponTime.setText("使用期限" + coupons.get(position).getEndTime());

        // The handler is replaced on every bind and captures this position, so it reports the
        // index the row had when it was bound.
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(v, position);
                }
            }
        });

        // States 1 and 2 share the red background and primary-coloured text; they differ only in
        // the action text's colour and wording. For any other state neither branch runs, so a
        // recycled holder keeps the styling and action text from its previous item.
        if (1 == coupons.get(position).getState()) {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.icon_coupons_red));
            holder.priceIcon.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.price.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.couponName.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.couponNum.setTextColor(context.getResources().getColorStateList(R.color.white));
            holder.couponTime.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.actionText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.actionText.setText("立即领取");
        } else if (2 == coupons.get(position).getState()) {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.icon_coupons_red));
            holder.priceIcon.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.price.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.couponName.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.couponNum.setTextColor(context.getResources().getColorStateList(R.color.white));
            holder.couponTime.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            holder.actionText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            holder.actionText.setText("已领取");
        }

        // This runs on every bind, whatever the state, so the select icon is always reset on
        // recycled holders. For example, with selectedIndex "0", only row 0 shows it.
        boolean isSelectedPos = selectedIndex.equals(String.valueOf(position));
        holder.selectIcon.setVisibility(isSelectedPos ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, not the context passed to the constructor.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_coupons_available_adapter, parent, false);
        return new CouponViewHolder(view);
    }


    class CouponViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView priceIcon;
        private TextView price, couponName, couponNum, couponTime, actionText;
        private ImageView selectIcon;

        public CouponViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.ll_coupons);
            priceIcon = view.findViewById(R.id.tv_price_icon);
            price = view.findViewById(R.id.coupon_price);
            couponName = view.findViewById(R.id.coupon_name);
            couponNum = view.findViewById(R.id.coupon_num);
            couponTime = view.findViewById(R.id.coupon_time);
            actionText = view.findViewById(R.id.tv_coupon);//立即领取/已领取
            selectIcon = view.findViewById(R.id.img_coupons_select);
        }
    }

    /**
     * Called only for taps on the action text of a card.
     */
    public interface OnCouponClickListener {
        void onCouponClick(View v, int pos);
    }
}
