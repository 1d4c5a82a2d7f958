/*
 * Resets a forgotten password by phone. sendCode checks the typed number, starts the send-button
 * countdown and asks the server for an SMS code. submit validates the phone, the code and both
 * password fields before calling resetPasswordByPhone. Unlike the phone change, no user token is
 * sent and no user is saved; a successful reply only shows its message and closes the screen.
 * onDestroy cancels the last started timer.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavo.yuanwuyou.base.util.CodeCountdown;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.PasswordUtils;

/**
 * 忘记密码 (from LoginPwdActivity): phone, SMS code and the new password twice, then back to login.
 */
public class ResetPwdActivity extends BaseActivity {

    private EditText phoneEdit, codeEdit, pwdEdit, pwdAgainEdit;
    private TextView sendCodeText;
    /**
     * Null until a code is sent; set again on every send.
     */
    private CountDownTimer countdown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.title_tx)).setText("重置密码");
        phoneEdit = findView(R.id.register_tel_et);
        codeEdit = findView(R.id.verification_code_et);
        pwdEdit = findView(R.id.et_new_pwd);
        pwdAgainEdit = findView(R.id.et_new_pwd_again);
        sendCodeText = findView(R.id.get_verification_code_btn);
        sendCodeText.setOnClickListener(this);
        findView(R.id.btn_sure).setOnClickListener(this);
    }

    /**
     * Nothing to load here; every input comes from the user.
     */
    @Override
    protected void initData() {
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString().trim();
        // The whole phone check is 11 characters after trimming.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The countdown starts whether or not the request later succeeds.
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
                // No progress dialog appears while sending the code; submit shows one.
                return false;
            }
        });
    }

    private void submit() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // The password is not trimmed, unlike phone and code, so spaces count both in
        // PasswordUtils' check and in the match below.
        String password = pwdEdit.getText().toString();
        // The first failing check wins, in this order: phone, code, password format, confirmation.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (!PasswordUtils.isValidPassword(password)) {
            showToast("密码格式不正确");
        } else if (!password.equals(pwdAgainEdit.getText().toString())) {
            showToast("两次输入的密码不一致");
        } else {
            ApiClient.resetPasswordByPhone(phone, code, password, new BaseObserver<ResponseLogin>(this) {
                @Override
                protected void onSuccess(ResponseLogin response) {
                    showToast(response.resMsg);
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
        // Stops the timer built on sendCodeText once the screen is destroyed.
        if (countdown != null) {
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
            case R.id.btn_sure:
                submit();
                break;
            default:
                break;
        }
    }
}
