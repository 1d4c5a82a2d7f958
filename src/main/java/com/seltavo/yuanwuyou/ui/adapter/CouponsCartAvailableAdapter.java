/*
 * Lists coupons for choosing one, marking the chosen row with a check icon and making the whole
 * coupon body the tap target. The selected position comes in as a string through the constructor
 * rather than from stored preferences. onBindViewHolder compares it with each row's position while
 * styling the row red for state 1 or gray for states 2 and 3. Taps go to the
 * CouponsCartAvailableItemClickListener with the row position. The adapter's own methods never
 * change selectedIndex, so showing a different choice depends on the caller setting that
 * package-private field or building a new adapter, then rebinding.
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
import com.seltavo.yuanwuyou.bean.CouponsCustBean;

import java.util.List;

public class CouponsCartAvailableAdapter extends RecyclerView.Adapter<CouponsCartAvailableAdapter.CouponsCartAvailableViewHolder> {

    /**
     * Kept as passed in and not copied; a null list is reported as zero rows by getItemCount.
     */
    private List<CouponsCustBean> coupons;
    private Context context;

    /**
     * selectIndex is stored as given and must not be null, because every bind calls equals on it.
     */
    public CouponsCartAvailableAdapter(Context context, List<CouponsCustBean> listShop, String selectIndex) {
        this.context = context;
        this.coupons = listShop;
        this.selectedIndex = selectIndex;
    }

    /**
     * Holds the selected row as decimal text: "0" marks the first row, and a value that names no
     * valid position marks no row.
     */
    String selectedIndex;

    class CouponsCartAvailableViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView priceIcon;
        private TextView priceText;
        private TextView nameText;
        private TextView numText;
        private TextView timeText;
        private TextView actionText;
        private ImageView selectedIcon;

        /**
         * Looked up with the same id as container, so both fields refer to the ll_coupons view.
         * Its click listener therefore covers the whole coupon body, not just the action label.
         */
        private LinearLayout clickArea;

        public CouponsCartAvailableViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_coupons);
            priceIcon = itemView.findViewById(R.id.tv_price_icon);
            priceText = itemView.findViewById(R.id.coupon_price);
            nameText = itemView.findViewById(R.id.coupon_name);
            numText = itemView.findViewById(R.id.coupon_num);
            timeText = itemView.findViewById(R.id.coupon_time);
            actionText = itemView.findViewById(R.id.tv_coupon);
            clickArea = itemView.findViewById(R.id.ll_coupons);
            selectedIcon = itemView.findViewById(R.id.img_coupons_select);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsCartAvailableViewHolder viewHolder, final int position) {
        // The money value is shown through NumberFormatUtil.formatInteger. The validity line on
        // the next lines joins the prefix, start time, a hyphen and end time.
        viewHolder.priceText.setText(NumberFormatUtil.formatInteger(coupons.get(position).getMoney()));
        viewHolder.nameText.setText(coupons.get(position).getTitle());
        viewHolder.numText.setText(coupons.get(position).getDesc());
        viewHolder.timeText.setText("使用期限" + coupons.get(position).getStartTime() + "-" + coupons.get(position).getEndTime());
        // Visibility is set in both directions on every bind, so a recycled holder loses any check
        // mark left from the row it showed before.
        viewHolder.selectedIcon.setVisibility(selectedIndex.equals(String.valueOf(position)) ? View.VISIBLE : View.GONE);
        // Replaced on each bind so the listener matches the current coupon. It reads
        // itemClickListener at tap time and reports the position captured when this row was bound.
        viewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        // Each branch sets the background and all six text colours, so no styling leaks from a
        // recycled holder. A state outside 1 to 3 matches no branch and keeps the previous styling
        // and label. State 1 uses red with primary text and a white numText.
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
            // States 2 and 3 share the gray background and one text colour for every text view;
            // only the action label differs.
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
        return coupons == null ? 0 : coupons.size();
    }

    @NonNull
    @Override
    public CouponsCartAvailableViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // item_coupons_cart_available_adapter must contain every id the holder looks up, including
        // ll_coupons and img_coupons_select, because binding calls methods on each of those views.
        View viewCont = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupons_cart_available_adapter, viewGroup, false);
        CouponsCartAvailableViewHolder dragViewHolder = new CouponsCartAvailableViewHolder(viewCont);
        return dragViewHolder;
    }

    /**
     * Null until setOnItemClickListener is called. While it is null, taps on a row do nothing.
     */
    private CouponsCartAvailableItemClickListener itemClickListener;

    public void setOnItemClickListener(CouponsCartAvailableItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped coupon body view and the position its row had at bind time.
     */
    public interface CouponsCartAvailableItemClickListener {
        void onItemClick(View v, int position);
    }
}
