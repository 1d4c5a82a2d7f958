/*
 * Settings menu. initView wires each row id to this activity, and widgetClick maps the id to a
 * screen through ActivityNavigator. The exit row also clears the saved user, posts an EventBus
 * message and opens the login screen before closing itself.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置 (from MyFragment): rows to the profile, account security, privacy, accessibility,
 * feedback and about screens, and log out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.title_tx)).setText("设置");
        // Every id here needs a matching case in widgetClick; an id without one falls to default
        // and does nothing.
        int[] rows = {R.id.view_edit_data, R.id.view_account_security, R.id.view_privacy,
                R.id.view_function, R.id.view_feedback, R.id.view_about_us, R.id.btn_exit};
        for (int id : rows) {
            findView(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void widgetClick(View v) {
        // Each case except exit only starts a screen and leaves this one open.
        ActivityNavigator navigator = ActivityNavigator.getInstance();
        switch (v.getId()) {
            case R.id.view_edit_data:
                navigator.startActivity(this, EditDataActivity.class);
                break;
            case R.id.view_account_security:
                navigator.startActivity(this, AccountSecurityActivity.class);
                break;
            case R.id.view_privacy:
                navigator.startActivity(this, PrivacyActivity.class);
                break;
            case R.id.view_function:
                navigator.startActivity(this, FunctionActivity.class);
                break;
            case R.id.view_feedback:
                navigator.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.view_about_us:
                navigator.startActivity(this, AboutUsActivity.class);
                break;
            case R.id.btn_exit:
                // As EditDataActivity's exit: forget the user and close MainActivity (event 16),
                // then ask for a new login.
                QuanOKApplication.getInstance().clearUserInfo();
                EventBus.getDefault().post(new EventMessage(16));
                navigator.startActivity(this, LoginPwdActivity.class);
                // Finishing after starting login keeps back from returning to the settings screen.
                finish();
                break;
            default:
                break;
        }
    }
}
