/*
 * Shows the trading details screen by styling its action bar title and looking up the four text
 * views of the card in its layout. The screen loads no data and handles no clicks here.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

public class TradingDetailsActivity extends BaseActivity {

    private View top_actionbar;
    private TextView title_tx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_details;
    }

    @Override
    protected void initView() {
        top_actionbar = findView(R.id.top_actionbar);

        // The title is looked up inside the included action bar and given the same 18sp bold black
        // style that the other screens here use.
        title_tx = (TextView) top_actionbar.findViewById(R.id.title_tx);
        title_tx.setTextSize(18);
        title_tx.setText("交易详情");
        title_tx.setTextColor(getResources().getColor(R.color.black));
        title_tx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        TextView payTime = (TextView) findView(R.id.tv_card_pay_time);
        TextView nameType = (TextView) findView(R.id.tv_card_name_type);
        TextView payPrice = (TextView) findView(R.id.tv_card_pay_price);
        TextView endTime = (TextView) findView(R.id.tv_card_end_time);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
