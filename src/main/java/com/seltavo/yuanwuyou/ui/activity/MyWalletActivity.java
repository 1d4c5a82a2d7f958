/*
 * Wallet screen showing the user's available, frozen and total amounts from the cached user info,
 * and splitting the frozen amount into deposit and other money with a server call. initView binds
 * the views and click targets. initData reads getUserInfo, starts loadFrozenDeposit and fills the
 * locally computed figures; the deposit response later fills the remaining two. onNewIntent
 * repeats these steps after refreshUserInfo. Recharge, withdrawal and the frozen-amount row go
 * through widgetClick, while the 明细 label has its own listener.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseIDouble;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

public class MyWalletActivity extends BaseActivity {
    private View actionBar;
    private TextView titleView;
    private TextView detailView;    //明细
    private TextView availableBalanceView;      //可用余额
    private TextView amountFrozenView;      //冻结金额
    private TextView earnestMoneyView;      //保证金
    private TextView otherMoneyView;        //其他金额
    private TextView totalAmountView;       //资金总额
    private SuperButton rechargeButton;     //充值
    private SuperButton withdrawalButton;   //提现
    private LinearLayout amountFrozenLayout;    //冻结金额布局
    private UserInfo userInfo;  //用户信息
    /**
     * Copied from userInfo in loadFrozenDeposit and sent with the deposit request.
     */
    private String token = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }



    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // userInfo must be set before loadFrozenDeposit, which reads its token, and the setText
        // calls below need the views that initView assigns.
        userInfo = getUserInfo();
        loadFrozenDeposit();
        //可用余额
        availableBalanceView.setText(NumberFormatUtil.formatMoney(userInfo.getAmount()));
        //冻结金额
        amountFrozenView.setText("￥" + NumberFormatUtil.formatMoney(userInfo.getAmountFrozen()));
        //资金总额 保证金+其他费用+可用余额
        double totalAmount = userInfo.getAmount() + userInfo.getAmountFrozen();
        // Total is available plus frozen; for example, an amount of 100.00 and frozen 30.00 show
        // ￥130.00. Because other money is frozen minus deposit, deposit plus other adds back up to
        // the frozen part.
        totalAmountView.setText("￥" + NumberFormatUtil.formatMoney(totalAmount));
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("钱包");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        detailView = actionBar.findViewById(R.id.tv_right);
        // A view keeps a single click listener, so the anonymous one set just below replaces this
        // one; taps on 明细 open AmountDetailActivity directly and never reach widgetClick.
        detailView.setOnClickListener(this);
        detailView.setTextSize(16);
        detailView.setText("明细");
        detailView.setTextColor(getResources().getColor(R.color.black));
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.getInstance().startActivity(MyWalletActivity.this, AmountDetailActivity.class);
            }
        });

        //可用余额
        availableBalanceView = findView(R.id.tv_available_balance);
        //冻结金额
        amountFrozenView = findView(R.id.tv_amount_frozen);
        //保证金
        earnestMoneyView = findView(R.id.tv_earnest_money);
        //其他金额
        otherMoneyView = findView(R.id.tv_other_money);
        //资金总额
        totalAmountView = findView(R.id.tv_total_amount);
        //充值
        rechargeButton = findView(R.id.btn_recharge);
        // Recharge, withdrawal and the frozen-amount row all use this activity as their listener
        // and are told apart by id in widgetClick.
        rechargeButton.setOnClickListener(this);
        //提现
        withdrawalButton = findView(R.id.btn_withdrawal);
        withdrawalButton.setOnClickListener(this);
        //冻结金额布局
        amountFrozenLayout = findView(R.id.ll_amount_frozen);
        amountFrozenLayout.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View v) {
        // Ids other than these three fall out of the switch without effect.
        switch (v.getId()) {
            case R.id.btn_recharge:
                ActivityNavigator.getInstance().startActivity(this, RechargeActivity.class);
                break;
            case R.id.btn_withdrawal:
                ActivityNavigator.getInstance().startActivity(this, WithdrawalActivity.class);
                break;
            case R.id.ll_amount_frozen:
                ActivityNavigator.getInstance().startActivity(this, AmountFrozenActivity.class);
                break;
        }

    }

    /**
     * 加载冻结保证金
     */
    private void loadFrozenDeposit() {
        // Reads the token from userInfo at call time, so userInfo must already be assigned.
        token = userInfo.getToken();
        ApiClient.loadFrozenDeposit(token,
                new BaseObserver<ResponseIDouble>(this) {
                    @Override
                    protected void onSuccess(ResponseIDouble cResponseIDouble) {
                        // The response's data is taken as the deposit, and other money is the
                        // frozen amount minus it, read from userInfo when the response arrives;
                        // for example, frozen 30.00 and deposit 20.00 show ￥20.00 and ￥10.00.
                        double earnestMoney = cResponseIDouble.data;
                        double otherAmount = userInfo.getAmountFrozen() - earnestMoney;
                        earnestMoneyView.setText("￥" + NumberFormatUtil.formatMoney(earnestMoney));
                        otherMoneyView.setText("￥" + NumberFormatUtil.formatMoney(otherAmount));
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // On failure the message goes to a_2.a, and the deposit and other fields
                        // keep their previous text.
                        a_2.a(e.getMessage());
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // refreshUserInfo runs before getUserInfo is read again, and the figures below use
        // whatever getUserInfo returns at that moment; the deposit fields change later, when the
        // new request answers.
        refreshUserInfo();
        userInfo = getUserInfo();
        token = userInfo.getToken();
        loadFrozenDeposit();
        //可用余额
        availableBalanceView.setText(NumberFormatUtil.formatMoney(userInfo.getAmount()));
        //冻结金额
        amountFrozenView.setText("￥" + NumberFormatUtil.formatMoney(userInfo.getAmountFrozen()));
        //资金总额 保证金+其他费用+可用余额
        double totalAmount = userInfo.getAmount() + userInfo.getAmountFrozen();
        totalAmountView.setText("￥" + NumberFormatUtil.formatMoney(totalAmount));
    }
}
