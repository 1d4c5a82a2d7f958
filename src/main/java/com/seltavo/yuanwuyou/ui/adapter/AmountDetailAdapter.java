/*
 * Money-record list built on SmartRecyclerAdapter. Each RecordsMoneyBean row gets a label from its
 * type2 code, a payment-method suffix from payWay, its update time, and an amount that is signed
 * and colored by its type. The balance from getAmout is shown last. Amounts go through
 * NumberFormatUtil.formatMoney.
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
 * 资金明细列表
 */
public class AmountDetailAdapter extends SmartRecyclerAdapter<RecordsMoneyBean> {

    /**
     * Kept only to resolve color resources while binding.
     */
    private Context context;

    public AmountDetailAdapter(Context context, List<RecordsMoneyBean> list, int type) {
        super(list, R.layout.item_amount_detail_adapter);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder smartViewHolder, RecordsMoneyBean recordsMoneyBean, int i) {
        TextView nameText = (TextView) smartViewHolder.findViewById(R.id.tv_view_name);
        TextView nameTypeText = (TextView) smartViewHolder.findViewById(R.id.tv_view_name_type);
        int type2 = recordsMoneyBean.getType2();
        // type2 codes 1 through 7 each map to a fixed label. Any other code sets nothing, so the
        // row keeps whatever text the recycled view last held.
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
        // 支付方式 1支付宝 2微信 3账户 4其他
        int payWay = recordsMoneyBean.getPayWay();
        // payWay values outside 1 to 4 likewise leave the suffix unchanged.
        if (payWay == 1) {
            nameTypeText.setText("-支付宝");
        } else if (payWay == 2) {
            nameTypeText.setText("-微信");
        } else if (payWay == 3) {
            nameTypeText.setText("-账户");
        } else if (payWay == 4) {
            nameTypeText.setText("-其他");
        }

        smartViewHolder.text(R.id.tv_view_time, recordsMoneyBean.getUpdateTime());
        TextView priceText = (TextView) smartViewHolder.findViewById(R.id.tv_view_price);
        // 1 进账  -1 出账
        if (1 == recordsMoneyBean.getType()) {
            // A type of 1 means income and gets a "+" prefix in app yellow. A type of -1 means an
            // outgoing amount and gets "-" in black. Any other type leaves both the text and the
            // color untouched.
            priceText.setText("+" + NumberFormatUtil.formatMoney(recordsMoneyBean.getMoney()));
            priceText.setTextColor(context.getResources().getColor(R.color.app_yellow));
        } else if (-1 == recordsMoneyBean.getType()) {
            priceText.setText("-" + NumberFormatUtil.formatMoney(recordsMoneyBean.getMoney()));
            priceText.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The balance is shown without a sign, whatever the record's type.
        smartViewHolder.text(R.id.tv_view_balance, NumberFormatUtil.formatMoney(recordsMoneyBean.getAmout()));
    }
}
