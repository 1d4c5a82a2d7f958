/*
 * Binds a shop item: a rounded image, its name, the discount price and the kill price, which is
 * struck through as the original price, each price prefixed with ￥. Nothing here handles clicks;
 * the rows only display data.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.FGShopBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

/**
 * 圈子
 *
 *      商城
 */

public class CircleFGShopAdapter extends SmartRecyclerAdapter<FGShopBean> {

    private Context mContext;

    public CircleFGShopAdapter(Context context, List<FGShopBean> mDatas, int i) {
        super(mDatas, R.layout.item_circle_fg_shop_adapter);
        this.mContext=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FGShopBean model, int position) {

        RadiusImageView roundImageView = (RadiusImageView)holder.findViewById(R.id.img_view_icon);
        Glide.with(mContext)
                .load(model.getImg())
                .fitCenter()
                .into(roundImageView);

        holder.text(R.id.tv_view_name, model.getName());
        // The price is joined as it is, e.g. a price of 99 shows ￥99.
        holder.text(R.id.tv_discount_price, "￥"+model.getPrice());

        TextView tvOriginal=(TextView)holder.findViewById(R.id.tv_original_price);
        // The kill price fills the original-price view, and the strike-through below makes it read
        // as the old price.
        tvOriginal.setText("￥"+model.getKillPrice());
        // The strike-through flag is added to the paint's existing flags.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);



    }
}
