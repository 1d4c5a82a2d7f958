/*
 * Lists coupons with a check icon on the row whose position was stored earlier. It reads the
 * stored position from its own pair of preference keys, coupons_select_more or
 * express_select_more, depending on couponsType. When a row is bound, its text is filled from the
 * CouponsCustBean and its colours are chosen from the coupon's state. The check icon shows only
 * when the row's position, as a string, equals that stored value. Taps on the action label are
 * forwarded with the row position to the CouponsAvailableMoreItemClickListener set through
 * setOnItemClickListener. The adapter never stores a new choice itself.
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
import com.seltavo.yuanwuyou.bean.CouponsCustBean;

import java.util.List;

public class CouponsAvailableMoreAdapter extends RecyclerView.Adapter<CouponsAvailableMoreAdapter.CouponsAvailableMoreViewHolder> {

    private List<CouponsCustBean> coupons;
    private Context context;
    /**
     * Built from the context in the constructor and used there only, for one read of the stored
     * position.
     */
    private SharedPrefsHelper prefs;

    /**
     * "1" selects coupons_select_more and "2" selects express_select_more. With any other
     * couponsType, including null, no key is read and selectedIndex stays empty, which matches no
     * row.
     */
    public CouponsAvailableMoreAdapter(Context context, List<CouponsCustBean> listShop, String couponsType) {
        this.context = context;
        this.coupons = listShop;
        prefs = new SharedPrefsHelper(context);
        // the stored value is the position of the selected coupon
        if ("1".equals(couponsType)) {
            selectedIndex = prefs.getString("coupons_select_more");
        } else if ("2".equals(couponsType)) {
            selectedIndex = prefs.getString("express_select_more");
        }
    }

    /**
     * Java assigns this default before running the constructor body, so the preference value read
     * in the constructor overwrites it rather than the reverse. It holds a position as decimal
     * text; for example "0" marks the first row.
     */
    String selectedIndex = "";

    /**
     * Looks up the eight row views once per holder; selectedIcon is the check image toggled on
     * each bind.
     */
    class CouponsAvailableMoreViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView priceIcon;
        private TextView priceText;
        private TextView nameText;
        private TextView numText;
        private TextView timeText;
        private TextView actionText;
        private ImageView selectedIcon;

        public CouponsAvailableMoreViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_coupons);
            priceIcon = itemView.findViewById(R.id.tv_price_icon);
            priceText = itemView.findViewById(R.id.coupon_price);
            nameText = itemView.findViewById(R.id.coupon_name);
            numText = itemView.findViewById(R.id.coupon_num);
            timeText = itemView.findViewById(R.id.coupon_time);
            actionText = itemView.findViewById(R.id.tv_coupon);
            selectedIcon = itemView.findViewById(R.id.img_coupons_select);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsAvailableMoreViewHolder viewHolder, final int position) {
        // The price text comes from NumberFormatUtil.formatInteger applied to the coupon's money
        // value; priceIcon keeps the text its layout gives it.
        viewHolder.priceText.setText(NumberFormatUtil.formatInteger(coupons.get(position).getMoney()));
        viewHolder.nameText.setText(coupons.get(position).getTitle());
        viewHolder.numText.setText(coupons.get(position).getDesc());
        // Concatenates the prefix, start time, a hyphen and end time, so start S and end E read as
        // the prefix then S-E.
        viewHolder.timeText.setText("使用期限" + coupons.get(position).getStartTime() + "-" + coupons.get(position).getEndTime());

        // Replaced on each bind, so the listener always belongs to the coupon now shown.
        // itemClickListener is checked at tap time, and the reported position is the one captured
        // when the row was bound.
        viewHolder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        // Both handled states use the red background. They differ only in the action label and its
        // colour: primary for state 1, radio_text_color for state 2. A state outside these two
        // skips both branches and leaves the recycled holder's earlier look.
        if (1 == coupons.get(position).getState()) {//未领取
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.icon_coupons_red));
            viewHolder.priceIcon.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.priceText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.nameText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.numText.setTextColor(context.getResources().getColorStateList(R.color.white));
            viewHolder.timeText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.actionText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.actionText.setText("立即领取");

        } else if (2 == coupons.get(position).getState()) {//已领取
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.icon_coupons_red));
            viewHolder.priceIcon.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.priceText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.nameText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.numText.setTextColor(context.getResources().getColorStateList(R.color.white));
            viewHolder.timeText.setTextColor(context.getResources().getColorStateList(R.color.colorPrimary));
            viewHolder.actionText.setTextColor(context.getResources().getColorStateList(R.color.radio_text_color));
            viewHolder.actionText.setText("已领取");
        }
        // String equality decides the mark: stored "4" shows the icon only on position 4, and an
        // empty value shows none. GONE is set explicitly so a reused holder drops a mark from its
        // previous row.
        boolean isType = selectedIndex.equals(String.valueOf(position));
        viewHolder.selectedIcon.setVisibility(isType ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @NonNull
    @Override
    public CouponsAvailableMoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Uses the same row layout, item_coupons_available_adapter, so that layout must contain
        // every id the holder looks up.
        View viewCont = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupons_available_adapter, viewGroup, false);
        CouponsAvailableMoreViewHolder dragViewHolder = new CouponsAvailableMoreViewHolder(viewCont);
        return dragViewHolder;
    }

    /**
     * Stays null until setOnItemClickListener runs. Until then the null check in the bound
     * listener swallows taps.
     */
    private CouponsAvailableMoreItemClickListener itemClickListener;

    public void setOnItemClickListener(CouponsAvailableMoreItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called with the tapped action view and the bind-time position of its row.
     */
    public interface CouponsAvailableMoreItemClickListener {
        void onItemClick(View v, int position);
    }
}
