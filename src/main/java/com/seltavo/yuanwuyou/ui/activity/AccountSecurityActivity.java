/*
 * Shows the account-security screen: a bold title in the shared action bar and three rows for
 * phone, email and password. Each row takes the activity as its click listener, and widgetClick
 * then starts the matching screen through ActivityNavigator, chosen by the tapped view's id.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;

public class AccountSecurityActivity extends BaseActivity {

    private View actionBarView;
    private LinearLayout telLayout,emailLayout,pwdLayout;
    private TextView titleView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = (TextView) actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("账号安全");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        // These three rows are the only views given a click listener here, and their ids are the
        // cases handled in widgetClick.
        telLayout = findView(R.id.view_tel);
        telLayout.setOnClickListener(this);

        emailLayout = findView(R.id.view_email);
        emailLayout.setOnClickListener(this);

        pwdLayout = findView(R.id.view_pwd);
        pwdLayout.setOnClickListener(this);

        TextView tv_tel = findView(R.id.tv_tel);
        TextView tv_email = findView(R.id.tv_email);

    }

    @Override
    public void widgetClick(View v) {
        // Each of the three row ids opens its own activity with this activity as the context; any
        // other id reaches the empty default and nothing happens.
        switch (v.getId()){
            case R.id.view_tel:
                ActivityNavigator.getInstance().startActivity(AccountSecurityActivity.this,ReplaceMobileNoActivity.class);
                break;

            case R.id.view_email:
                ActivityNavigator.getInstance().startActivity(AccountSecurityActivity.this,BindingEmailActivity.class);
                break;

            case R.id.view_pwd:
                ActivityNavigator.getInstance().startActivity(AccountSecurityActivity.this,ModificationPwdActivity.class);
                break;

            default:

        }
    }
}
