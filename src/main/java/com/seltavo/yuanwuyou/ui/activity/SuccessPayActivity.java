/*
 * Screen titled 支付成功 with fixed result text and two buttons. One opens GoodsDetailActivity and the
 * other GoodsOrderActivity, and either one then finishes this screen. It extends AppCompatActivity
 * directly, so it sets its own layout in onCreate and handles clicks itself in onClick rather than
 * through widgetClick.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SuccessPayActivity extends AppCompatActivity implements View.OnClickListener {
    private View topActionBar;
    private TextView titleText;
    private SuperButton goShoppingButton;
    private SuperButton orderButton;
    private TextView resultText;
    private TextView typeText;

    private void initView() {
        topActionBar = findViewById(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("支付成功");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        goShoppingButton = (SuperButton) findViewById(R.id.btn_goshopping);
        orderButton = (SuperButton) findViewById(R.id.btn_order);
        goShoppingButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);

        // 支付结果
        resultText = (TextView) findViewById(R.id.tv_result);
        // The result and status texts are set to fixed strings here, and nothing passed in changes
        // them.
        resultText.setText("支付成功");

        typeText = (TextView) findViewById(R.id.tv_type_show);
        typeText.setText("商家已收到您的订单，开始备货中");
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 继续购物
            case R.id.btn_goshopping:
                ActivityNavigator.getInstance().navigateTo(SuccessPayActivity.this, GoodsDetailActivity.class);

                // finish removes this screen after navigating, so going back from the next screen
                // does not return to it.
                finish();
                break;
            // 查看订单
            case R.id.btn_order:
                ActivityNavigator.getInstance().navigateTo(SuccessPayActivity.this, GoodsOrderActivity.class);
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById finds no views until a
        // content view exists.
        setContentView(R.layout.activity_pay_success);
        initView();
    }

}
