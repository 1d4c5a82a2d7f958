/*
 * Frozen-funds list built on SmartRecyclerAdapter. Each RecordsMoneyBean row gets a label from its
 * type2 code, its update time, an unsigned formatted amount and a status label. It shares the
 * money-detail list's type2 labels but shows state instead of a payment method and sign.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.RecordsMoneyBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

/**
 * 账户冻结
 */
public class AmountFrozenAdapter extends SmartRecyclerAdapter<RecordsMoneyBean> {
    /**
     * Only the list and the row layout are passed to the base adapter.
     */
    public AmountFrozenAdapter(Context context, List<RecordsMoneyBean> list, int type) {
        super(list, R.layout.item_amount_frozen_adapter);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder smartViewHolder, RecordsMoneyBean recordsMoneyBean, int i) {
        TextView nameText = (TextView) smartViewHolder.findViewById(R.id.tv_view_name);

        int type2 = recordsMoneyBean.getType2();
        // Codes 1 through 7 set a label; any other value leaves the recycled text in place.
        if (type2 == 1) {
            nameText.setText("充值");
        } else if (type2 == 2) {
            nameText.setText("提现");
        } else if (type2 == 3) {
            nameText.setText("店铺保证金");
        } else if (type2 == 4) {
            nameText.setText("销售商品");
        } else if (type2 == 5) {
            nameText.setText("分销佣金");
        } else if (type2 == 6) {
            nameText.setText("购买订单");
        } else if (type2 == 7) {
            nameText.setText("订单退款");
        }
        smartViewHolder.text(R.id.tv_view_time, recordsMoneyBean.getUpdateTime());
        // The amount is shown without a sign or color change, unlike the money-detail list.
        smartViewHolder.text(R.id.tv_view_price, NumberFormatUtil.formatMoney(recordsMoneyBean.getMoney()));
        TextView stateText = (TextView) smartViewHolder.findViewById(R.id.tv_view_state);

        // State -2 shows 支付中, -1 shows 冻结, 1 shows 完成 and 2 shows 失败. Any other value leaves the
        // previous text.
        if (-2 == recordsMoneyBean.getState()) {
            stateText.setText("支付中");
        } else if (-1 == recordsMoneyBean.getState()) {
            stateText.setText("冻结");
        } else if (1 == recordsMoneyBean.getState()) {
            stateText.setText("完成");
        } else if (2 == recordsMoneyBean.getState()) {
            stateText.setText("失败");
        }
    }
}
