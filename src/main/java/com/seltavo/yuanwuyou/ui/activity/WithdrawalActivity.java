/*
 * Withdraws money. initData fills the account field and the available amount from the saved user.
 * sendCode asks for an SMS code for the user's own stored number. submit parses the amount, checks
 * the account, amount and code, then calls applyWithdraw with the user's token. On success the
 * returned user is saved, the success screen starts and this one finishes; onDestroy cancels the
 * send-button timer.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavo.yuanwuyou.base.util.CodeCountdown;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;

import java.math.BigDecimal;

/**
 * 提现: withdraws part of the balance to an Alipay account, confirmed by an SMS code sent to the
 * user's phone, then shows WithdrawalSuccessfulActivity.
 */
public class WithdrawalActivity extends BaseActivity {

    /**
     * remarkEdit is optional and is sent exactly as typed, untrimmed.
     */
    private EditText accountEdit, moneyEdit, codeEdit, remarkEdit;
    private TextView sendCodeText;
    /**
     * Null until the first code send.
     */
    private CountDownTimer countdown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.title_tx)).setText("提现");
        accountEdit = findView(R.id.et_alipay_account);
        moneyEdit = findView(R.id.et_money);
        codeEdit = findView(R.id.verification_code_et);
        remarkEdit = findView(R.id.et_remark);
        sendCodeText = findView(R.id.get_verification_code_btn);
        sendCodeText.setOnClickListener(this);
        findView(R.id.btn_withdrawal).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Prefills the stored Alipay account; the user can edit it before submitting.
        accountEdit.setText(trimOrEmpty(getUserInfo().getAlipayAccount()));
        ((TextView) findView(R.id.tv_amount)).setText("可提现 " + getString(R.string.rmb_X, getUserInfo().getAmount()));
    }

    private void sendCode() {
        // There is no input to check, because the code always goes to the stored phone number. The
        // timer starts before the reply arrives.
        countdown = new CodeCountdown(sendCodeText).start();
        ApiClient.sendVerifyCodeByPhone(getUserInfo().getTel(), new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin response) {
                showToast(response.resMsg);
            }

            @Override
            protected void onFailure(Throwable e) {
            }

            @Override
            protected boolean shouldShowDialog() {
                // No progress dialog appears while the code is sent.
                return false;
            }
        });
    }

    private void submit() {
        String account = accountEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        BigDecimal money;
        try {
            // Rounds half up to two places: "12.345" gives 12.35 and "0.004" gives 0.00.
            money = new BigDecimal(moneyEdit.getText().toString().trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            // Empty or non-numeric text such as "" or "abc" throws NumberFormatException and
            // becomes zero, which the amount check below rejects.
            money = BigDecimal.ZERO;
        }
        // Checks run in order (account, amount, code) and only the first failure is shown.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入支付宝账号");
        } else if (money.signum() <= 0) {
            showToast("请输入提现金额");
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
        } else {
            // payeeWay "1" = Alipay, as in the wallet records' payWay; no bank card is used.
            ApiClient.applyWithdraw(account, money, "", "", "1", remarkEdit.getText().toString(), code,
                    getUserInfo().getToken(), new BaseObserver<ResponseLogin>(this) {
                        @Override
                        protected void onSuccess(ResponseLogin response) {
                            // The returned user replaces the saved one before the success screen
                            // opens.
                            QuanOKApplication.getInstance().saveUserInfo(response.data);
                            ActivityNavigator.getInstance().startActivity(WithdrawalActivity.this,
                                    WithdrawalSuccessfulActivity.class);
                            // Closing after navigation keeps back on the success screen from
                            // returning to this form.
                            finish();
                        }

                        @Override
                        protected void onFailure(Throwable e) {
                        }

                        @Override
                        protected boolean shouldShowDialog() {
                            return true;
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            // Only the timer from the latest send is held and cancelled.
            countdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.get_verification_code_btn:
                sendCode();
                break;
            case R.id.btn_withdrawal:
                submit();
                break;
            default:
                break;
        }
    }
}
