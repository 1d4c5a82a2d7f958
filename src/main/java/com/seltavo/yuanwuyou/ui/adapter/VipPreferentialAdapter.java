/*
 * Shows membership-card offers through SmartRecyclerAdapter. Binding loads the card image, writes
 * the name, price and discount, and styles the name color and card background from the bean's
 * state.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataVIPPreferential;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

public class VipPreferentialAdapter extends SmartRecyclerAdapter<DataVIPPreferential> {

    private Context context;


    protected VipPreferentialAdapter() {
        super(null,0);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataVIPPreferential model, int position) {
        // Taken from the row's own view on each bind, so no context has to be passed to the
        // constructor.
        context = holder.itemView.getContext();
        //会籍详情
        ImageView imgIcon =  (ImageView) holder.findViewById(R.id.img_view_icon);
        com.bumptech.glide.Glide.with(context).load(model.getImg()).fitCenter().into(imgIcon);

        TextView tvCardName =  (TextView) holder.findViewById(R.id.tv_card_name);
        tvCardName.setText(model.getName());

        // The price is shown with the yuan sign and a space, so 199 shows as ￥ 199.
        holder.text(R.id.tv_price, "￥ "+ model.getPrice());

        holder.text(R.id.tv_price_yh, "优惠￥" + model.getPriceYH());

        LinearLayout bg = (LinearLayout) holder.findViewById(R.id.ll_enterprise);

        // State 0 gives a white name on the yellow-stroke background, and state 1 gives a yellow
        // name on the black-stroke background. Any other state leaves the name color and
        // background unchanged.
        if(model.getState() == 0){

            tvCardName.setTextColor(context.getResources().getColor(R.color.white));
            bg.setBackground(context.getResources().getDrawable(R.drawable.bg_stroke_yellow_d9b765));

        }else if(1 == model.getState()){

            tvCardName.setTextColor(context.getResources().getColor(R.color.app_yellowD9B765));
            bg.setBackground(context.getResources().getDrawable(R.drawable.bg_stroke_black_25211b));

        }

    }

}
