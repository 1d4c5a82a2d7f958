/*
 * Screen shown once a withdrawal completes. initView restyles the title inside the included action
 * bar and registers this activity as the click listener of its only button. widgetClick handles
 * that button by id: it posts an EventBus message, opens MainActivity and finishes this screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现完成
 */
public class WithdrawalSuccessfulActivity extends BaseActivity {

    private View topActionBar;
    private TextView titleText;

    private SuperButton backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_successful;
    }

    @Override
    protected void initView() {
        topActionBar = findView(R.id.top_actionbar);
        // The title is looked up inside the action bar view rather than the whole layout, so only
        // the bar's own title_tx is restyled.
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("提现");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        backButton = findView(R.id.btn_back_my);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_back_my:
                // The message goes out before MainActivity starts; finishing afterwards removes
                // this screen, so Back from MainActivity does not return here.
                EventBus.getDefault().post(new EventMessage(22));
                startActivity(new Intent(WithdrawalSuccessfulActivity.this, MainActivity.class));
                this.finish();
                break;
        }
    }
}
