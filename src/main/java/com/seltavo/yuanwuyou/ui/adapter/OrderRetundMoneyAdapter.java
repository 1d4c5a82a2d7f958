/*
 * Fills refund list rows from CircleVIPBean items: refund title, order number, a time text and the
 * refund amount.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.CircleVIPBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

/**
 * 退款列表
 */
public class OrderRetundMoneyAdapter extends SmartRecyclerAdapter<CircleVIPBean> {
    public OrderRetundMoneyAdapter(Context context, List<CircleVIPBean> list, int layoutId) {
        super(list, R.layout.item_my_retund_money);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CircleVIPBean model, int position) {
        holder.text(R.id.tv_retund,model.getTitle());
        holder.text(R.id.tv_order_num,model.getNum());
        holder.text(R.id.tv_order_time,model.getTitle());
        // The amount is formatted by NumberFormatUtil.formatMoney and prefixed with a full-width
        // yen sign.
        holder.text(R.id.tv_retund_money,"￥"+ NumberFormatUtil.formatMoney(model.getNewPrice()));
    }
}
