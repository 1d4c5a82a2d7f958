/*
 * Shows the screen that follows a successful Alipay recharge, with a bold title and a back button.
 * Pressing back posts EventMessage(22), which makes RechargeActivity call finish, then opens
 * MainActivity and finishes this screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import org.greenrobot.eventbus.EventBus;

public class RechargeSuccessfulActivity extends BaseActivity {
    private View actionBar;
    private TextView titleView;
    private SuperButton backButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // 初始化标题
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("充值" );
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        // 初始化返回按钮
        backButton = (SuperButton) findView(R.id.btn_back);
        // The click is routed to widgetClick, which matches it by view id.
        backButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The event is posted first, then MainActivity is started and this screen is
                // finished, so neither recharge screen is left behind MainActivity.
                EventBus.getDefault().post(new EventMessage(22));
                ActivityNavigator.getInstance().startActivity(RechargeSuccessfulActivity.this, MainActivity.class);
                finish();
                break;
        }

    }

}
