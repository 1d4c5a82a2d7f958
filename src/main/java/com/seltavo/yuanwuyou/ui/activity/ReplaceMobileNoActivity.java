/*
 * Changes the signed-in user's phone number using two server calls. sendCode asks for an SMS code
 * for the typed number and starts a countdown on the send button. submit sends the number, the
 * code and the current token to updateTel. Both are reached only through widgetClick, and
 * onDestroy cancels the timer held in countdown.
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

/**
 * 更换手机号 (from AccountSecurityActivity): new number and the SMS code sent to it; the returned
 * user is saved.
 */
public class ReplaceMobileNoActivity extends BaseActivity {

    /**
     * Bound in initView and read by sendCode and submit.
     */
    private EditText phoneEdit, codeEdit;
    private TextView sendCodeText;
    /**
     * Timer of the latest code send; it stays null until the first send, which is why onDestroy
     * checks it.
     */
    private CountDownTimer countdown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_mobile_no;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.title_tx)).setText("更换手机号");
        phoneEdit = findView(R.id.et_phone);
        codeEdit = findView(R.id.verification_code_et);
        sendCodeText = findView(R.id.get_verification_code_btn);
        sendCodeText.setOnClickListener(this);
        findView(R.id.btn_replace).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ((TextView) findView(R.id.tv_tel)).setText("当前手机号：" + trimOrEmpty(getUserInfo().getTel()));
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString().trim();
        // Length is the only phone check: 11 characters after trimming. Anything else stops here
        // with a toast, and no timer starts.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request is sent and does not wait for its result.
        countdown = new CodeCountdown(sendCodeText).start();
        ApiClient.sendVerifyCodeByPhone(phone, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin response) {
                showToast(response.resMsg);
            }

            @Override
            protected void onFailure(Throwable e) {
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    private void submit() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // Checks run in order and only the first failing one is shown, so a bad number hides an
        // empty code.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            // Sends the current user's token along with the new number and code.
            ApiClient.updateTel(phone, code, getUserInfo().getToken(), new BaseObserver<ResponseLogin>(this) {
                @Override
                protected void onSuccess(ResponseLogin response) {
                    showToast(response.resMsg);
                    // Only a non-null returned user replaces the saved one; the screen closes in
                    // both cases.
                    if (response.data != null) {
                        QuanOKApplication.getInstance().saveUserInfo(response.data);
                    }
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
        // Only the timer from the latest send is held, so only that one is cancelled here.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        // Only the two ids registered in initView reach a case; any other view does nothing.
        switch (v.getId()) {
            case R.id.get_verification_code_btn:
                sendCode();
                break;
            case R.id.btn_replace:
                submit();
                break;
            default:
                break;
        }
    }
}
