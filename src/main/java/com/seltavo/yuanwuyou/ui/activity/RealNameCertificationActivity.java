/*
 * Shows the real-name verification entry screen, which has a titled bar and two choices, personal
 * or enterprise. Each choice opens its own certification screen through ActivityNavigator.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;

public class RealNameCertificationActivity extends BaseActivity{
    private TextView titleText;//标题文字
    private View actionBar;
    private LinearLayout personalLayout,enterpriseLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_certification;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleText =  actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("实名认证");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        personalLayout = findView(R.id.ll_personal);
        // Both layouts use the activity as their click listener, and widgetClick then branches on
        // the view id.
        personalLayout.setOnClickListener(this);
        enterpriseLayout = findView(R.id.ll_enterprise);
        enterpriseLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
       switch (v.getId()){
           case R.id.ll_personal:
               // This activity is not finished, so returning from the personal form comes back to
               // this choice screen.
               ActivityNavigator.getInstance().startActivity(this,CertificationPersonalActivity.class);
               break;
           case R.id.ll_enterprise:
               ActivityNavigator.getInstance().startActivity(this,CertificationEnterpriseActivity.class);
               break;
       }
    }
}
