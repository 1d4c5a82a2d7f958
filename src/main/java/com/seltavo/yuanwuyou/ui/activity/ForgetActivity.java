/*
 * Runs a forgotten-password screen with a phone tab and an email tab. On the phone tab, the
 * get-code link checks the number, starts a 60-second countdown and requests an SMS code. The
 * shared telNextButton then moves through two steps that only its label tracks: "下一步" checks the
 * phone and code, and "完成" checks the new passwords and sends them with the saved
 * verificationCode. On the email tab the address is checked and a reset mail is requested; on
 * success the button label becomes "前往邮箱重置". All input errors go through the single codeErrorText
 * view, and onDestroy removes the watchers of whichever validator was bound last.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.PasswordUtils;
import com.seltavo.yuanwuyou.base.util.PhoneUtils;
import com.seltavo.yuanwuyou.base.util.UiUtil;
import com.seltavo.yuanwuyou.base.util.textwatch.InputGroupValidator;
import com.seltavo.yuanwuyou.base.util.textwatch.ValidityListener;
import com.xuexiang.xutil.e.a_2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tabs and next buttons register the activity itself as click listener, and widgetClick matches
 * their ids; the get-code link uses its own listener instead.
 */
public class ForgetActivity extends BaseActivity {

    private TextView telTab;// 手机
    private TextView emailTab;// 邮箱
    private LinearLayout telBackLayout;
    private LinearLayout emailBackLayout;
    private EditText telEdit;// 手机号码编辑框
    private EditText emailEdit;// 邮箱编辑框
    private EditText codeEdit;// 验证码编辑框
    private TextView codeErrorText;
    private Button telNextButton;// 下一步Botton
    private LinearLayout newPwdLayout;// 设置新密码的 LinearLayout
    private EditText newPwdEdit;// 新密码编辑框
    private EditText newPwdAgainEdit;// 确定新密码编辑框
    private LinearLayout emailTextLayout;
    private TextView emailAddressText;// Email地址
    private Button emailNextButton;// Email的下一步Button
    private TextView getCodeText;

    /**
     * Empty until the phone step passes, then set from the trimmed code box and later sent by
     * resetPasswordByPhone with the new password.
     */
    private String verificationCode = "";

    /**
     * Holds only the validator made by the latest bind call; each bind overwrites it, and
     * onDestroy calls removeWatchers on what it holds then.
     */
    private InputGroupValidator input_watch_group;// 监听所有EditText编辑框的类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        telTab = (TextView) findView(R.id.view_tel);
        emailTab = (TextView) findView(R.id.view_email);

        telTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);

        telBackLayout = (LinearLayout) findView(R.id.view_tel_back);
        emailBackLayout = (LinearLayout) findView(R.id.view_email_back);

        telEdit = (EditText) findView(R.id.login_tel_et);
        emailEdit = (EditText) findView(R.id.login_email_et);
        codeEdit = (EditText) findView(R.id.verification_code_et);

        getCodeText = (TextView) findView(R.id.get_verification_code_btn);
        getCodeText.setOnClickListener(getCodeClickListener);

        codeErrorText = (TextView) findView(R.id.code_error);

        telNextButton = (Button) findView(R.id.login_btn_tel);
        telNextButton.setOnClickListener(this);
        emailNextButton = (Button) findView(R.id.login_btn_email);
        emailNextButton.setOnClickListener(this);

        // The password step and the email confirmation panel start hidden; the next-button and tab
        // handlers reveal or hide them.
        newPwdLayout = (LinearLayout) findView(R.id.view_next_new_pwd_et);// 新密码
        newPwdLayout.setVisibility(View.GONE);
        newPwdEdit = (EditText) findView(R.id.new_pwd_et);
        newPwdAgainEdit = (EditText) findView(R.id.new_again_pwd_et);

        emailTextLayout = (LinearLayout) findView(R.id.view_email_text);
        emailTextLayout.setVisibility(View.GONE);
        emailAddressText = (TextView) findView(R.id.view_email_tv);

        // Called in this order, so after initView the field holds the email validator.
        bindTelNextButtonState();// 手机后面的下一步Button 需要检测输入框的类
        bindResetButtonState();// 新密码 重置按钮状态 需要检测输入框的类
        bindEmailNextButtonState();// Email 下一步按钮 需要检测输入框的类

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {

        // The click goes ahead only when UiUtil.isNotFastClick returns true; otherwise the tap is
        // dropped.
        if (!UiUtil.isNotFastClick()) {
            return;
        }

        switch (v.getId()) {

            // Choosing the phone tab resets the label to "下一步", so the flow restarts at the
            // phone/code step even if the password step was showing.
            case R.id.view_tel:

                telBackLayout.setVisibility(View.VISIBLE);
                newPwdLayout.setVisibility(View.GONE);

                emailBackLayout.setVisibility(View.GONE);
                emailTextLayout.setVisibility(View.GONE);

                telNextButton.setVisibility(View.VISIBLE);
                emailNextButton.setVisibility(View.GONE);

                telTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                emailTab.setTextColor(getResources().getColor(R.color.black));

                codeErrorText.setVisibility(View.GONE); // 错误提示重置
                telNextButton.setText("下一步");

                // A new phone/code validator is bound each time this tab is chosen, replacing the
                // stored one.
                bindTelNextButtonState();

                break;

            // Choosing the email tab shows the input panel again and resets the label, so after a
            // mail was sent the user can start over.
            case R.id.view_email:// 邮箱

                telBackLayout.setVisibility(View.GONE);
                newPwdLayout.setVisibility(View.GONE);

                emailBackLayout.setVisibility(View.VISIBLE);
                emailTextLayout.setVisibility(View.GONE);

                telNextButton.setVisibility(View.GONE);
                emailNextButton.setVisibility(View.VISIBLE);

                telTab.setTextColor(getResources().getColor(R.color.black));
                emailTab.setTextColor(getResources().getColor(R.color.colorPrimary));

                codeErrorText.setVisibility(View.GONE); // 错误提示重置
                emailNextButton.setText("下一步");

                bindEmailNextButtonState();

                break;

            // 以下为手机登录Button监听事件 （手机输入框中，下一步和按钮完成）
            case R.id.login_btn_tel:// Tel登录Button

                // The label doubles as the step state: "下一步" means the phone/code step and "完成"
                // the password step; any other text makes the tap do nothing.
                String telNextButtonText = telNextButton.getText().toString().trim();// 登录Button的文本
                if (telNextButtonText.equals("下一步")) {
                    // 当前状态为 下一步 状态

                    // 检测 手机，验证码格式是否正确，
                    // 若错误则会提示用户输入有错误
                    codeErrorText.setVisibility(View.GONE);
                    checkTelInput();
                    // Hiding the error just before the check matters, because a message left from
                    // an earlier tap would otherwise stop the step here.
                    if (codeErrorText.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    // checkTelInput reports problems by showing the error text, which blocks
                    // advancing. The check below also needs exactly four characters after trimming.
                    verificationCode = codeEdit.getText().toString().trim();
                    // 验证码 检测
                    if (verificationCode.length() != 4) {
                        // Only the length is checked here, not the characters: "12345" or "12"
                        // fails, any four characters such as "1234" pass.
                        showCodeError("请输入正确的验证码");
                        return;
                    }

                    codeErrorText.setVisibility(View.GONE); // 错误提示重置
                    telBackLayout.setVisibility(View.GONE);
                    newPwdLayout.setVisibility(View.VISIBLE);
                    // The button is grayed here; the password validator bound next turns it dark
                    // gray and enabled when it reports valid input.
                    telNextButton.setBackgroundResource(R.drawable.bg_rectangular_gray);

                    // 按钮改为监听新密码输入框
                    bindResetButtonState();
                    // Setting the label last sends the next tap into the "完成" branch.
                    telNextButton.setText("完成");

                } else if (telNextButtonText.equals("完成")) { // 当前状态为 完成按钮
                    // 检测 密码输入，
                    // 若错误则会提示用户输入有错误
                    submitNewPassword();
                }
                break;

            case R.id.login_btn_email:// 邮箱的下一步Button

                String emailNextButtonText = emailNextButton.getText().toString().trim();// 登录Button的文本

                if (emailNextButtonText.equals("下一步")) {
                    // onEmailNextClick checks and sends; the label changes to "前往邮箱重置" only in
                    // submitResetEmail's success callback.
                    onEmailNextClick();

                } else if (emailNextButtonText.equals("前往邮箱重置")) {

                    // The label only reads "前往邮箱重置" after submitResetEmail succeeds.
                    // Tapping it then just shows a toast.
                    showToast("loginEmailView_前往邮箱重置");

                }
                break;

            default:
                break;
        }

    }

    /**
     * Runs the same phone checks in the same order as checkTelInput, but on untrimmed text: an
     * 11-digit number with a leading space has length 12 and gets "手机号码格式错误".
     */
    View.OnClickListener getCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String number = telEdit.getText().toString();
            if (TextUtils.isEmpty(number)) {
                showCodeError("手机号不能为空");
                return;
            }

            if (number.length() != 11) {
                showCodeError("手机号码格式错误");
                return;
            }
            if (!PhoneUtils.isMobileNumber(number)) {
                showCodeError("请输入正确的手机号码");
                return;
            }
            // The countdown starts before the SMS request, and the request's onFailure does not
            // reset it.
            getCodeText.setTextColor(getResources().getColorStateList(R.color.text_red));
            startCountdown();
            sendSmsCode();
        }
    };

    /**
     * Disables the link, then schedules a task on a Timer thread that runs at once and every 1000
     * ms; the task only decrements countdownSeconds and posts it as the message what, so view
     * changes happen in countdownHandler. Starting from 60 the first message is 59 ("59s") and the
     * 60th carries 0.
     */
    private void startCountdown() {
        setGetCodeState(false);
        // 每秒倒计时一次
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownSeconds--;
                countdownHandler.sendEmptyMessage(countdownSeconds);
            }
        }, 0, 1000);
    }

    /**
     * Seconds left in the countdown; the handler puts it back to 60 when a tick reaches 0, so the
     * next countdown starts over.
     */
    public int countdownSeconds = 60;
    public Timer countdownTimer = new Timer();
    /**
     * Created with the activity on the main thread, so ticks from the Timer thread are handled
     * there. A positive value updates the label; 0 or less resets the counter, cancels the timer
     * and calls setGetCodeState(true).
     */
    private Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what > 0) {
                getCodeText.setText(msg.what + "s");
            } else {
                countdownSeconds = 60;
                countdownTimer.cancel();
                setGetCodeState(true);
            }
            return true;
        }
    });

    /**
     * false only disables the link, leaving the red color from the click and the current text;
     * true also restores the "获取验证码" label and the primary color.
     */
    private void setGetCodeState(boolean state) {
        if (state) {
            getCodeText.setTextColor(getResources().getColorStateList(R.color.colorPrimary));
            getCodeText.setText("获取验证码");
        }
        getCodeText.setEnabled(state);
    }

    /**
     * Reads the phone from telEdit again, untrimmed, at the moment the countdown starts; success
     * does nothing, and the failure message is passed to a_2.a.
     */
    private void sendSmsCode() {
        //用户输入的手机号
        String phone = telEdit.getText().toString();
        //网络回调
        ApiClient.sendVerifyCodeByPhone(phone, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin responseLogin) {

            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Sends the untrimmed phone and password as they stand in the fields, together with the
     * verificationCode captured at the phone step; the toast appears only in the success callback.
     */
    private void resetPasswordByPhone() {

        // 用户输入的手机号 和 密码
        String phone = telEdit.getText().toString();
        String password = newPwdEdit.getText().toString();
        ApiClient.resetPasswordByPhone(phone, verificationCode, password, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin responseLogin) {
                ForgetActivity.this.showToast("loginTelView_完成");
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    // 提交邮箱，成功后显示邮箱重置提示
    private void submitResetEmail() {
        // 用户输入的邮箱
        String emailAddress = emailEdit.getText().toString();
        ApiClient.sendResetPasswordMail(emailAddress, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin responseLogin) {

                // This label is what widgetClick reads on the next tap, and the input panel is
                // swapped for the confirmation panel showing the trimmed address.
                emailNextButton.setText("前往邮箱重置");
                emailBackLayout.setVisibility(View.GONE);
                emailTextLayout.setVisibility(View.VISIBLE);

                // 邮箱地址
                emailAddressText.setText(emailEdit.getText().toString().trim());

            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());

            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

        });
    }

    /**
     * Single error channel for both tabs: sets the text and shows the view; callers hide it again
     * once input passes.
     */
    private void showCodeError(String errorText) {

        codeErrorText.setText(errorText);
        codeErrorText.setVisibility(View.VISIBLE);
    }

    // 检查手机号和验证码，有误时显示错误提示
    private void checkTelInput() {

        // 手机号码 和 验证码
        String phone = telEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();

        String checkText;

        // Stops at the first problem: empty phone, length other than 11, rejection by PhoneUtils,
        // then an empty code. When all pass nothing is shown, and the caller checks the code
        // length afterwards.
        if (TextUtils.isEmpty(phone)) {
            checkText = "手机号不能为空";
            showCodeError(checkText);
        } else if (phone.length() != 11) {
            checkText = "手机号码格式错误";
            showCodeError(checkText);
        } else {
            if (!PhoneUtils.isMobileNumber(phone)) {
                checkText = "请输入正确的手机号码";
                showCodeError(checkText);

            } else if (TextUtils.isEmpty(code)) {

                // 手机号码输入正确，但是未输入验证码
                checkText = "请输入验证码";
                showCodeError(checkText);

            }
        }
    }

    //  检查E-mail 输入格式是否正确
    private void onEmailNextClick() {

        String emailTextAddress = emailEdit.getText().toString();
        String checkText;

        if (TextUtils.isEmpty(emailTextAddress)) {
            checkText = "请输入邮箱";
            showCodeError(checkText);
        } else if (emailTextAddress.length() < 6) {
            checkText = "请输入正确的邮箱";
            showCodeError(checkText);
        } else {
            // A new email validator replaces the stored one before the request goes out.
            bindEmailNextButtonState();
            submitResetEmail();
        }

    }

    // 提交密码，检查两次密码是否一致
    private void submitNewPassword() {

        // Checks run in order: first field empty, first field rejected by PasswordUtils, the same
        // two for the second field, then equality; the first failure is shown and stops the
        // method. Both are trimmed first, so a trailing space in one field still matches the
        // other.
        String pwd = newPwdEdit.getText().toString().trim();
        String pwdAgain = newPwdAgainEdit.getText().toString().trim();

        if (TextUtils.isEmpty(pwd)) {
            // 密码为空时
            showCodeError(getResources().getString(R.string.tv_str_pwd));
            return;
        }
        if (!PasswordUtils.isValidPassword(pwd)) {
            showCodeError(getResources().getString(R.string.login_pwd_str_pw));
            return;
        }

        if (TextUtils.isEmpty(pwdAgain)) {
            // 密码为空时
            showCodeError(getResources().getString(R.string.tv_str_pwd));
            return;
        }
        if (!PasswordUtils.isValidPassword(pwdAgain)) {
            showCodeError(getResources().getString(R.string.login_pwd_str_pw));
            return;
        }

        if (!pwd.equals(pwdAgain)) {
            showCodeError("两次密码不一致");
            return;
        }

        // The error is hidden and the request sent. The toast appears after the server replies
        // with success.
        codeErrorText.setVisibility(View.GONE); // 错误提示重置
        // A new password validator replaces the stored one before the request is sent.
        bindResetButtonState();

        resetPasswordByPhone();
    }

    // 绑定监听所有EditText的类。这里为手机后面的下一步Button。用户输入内容改变时，按钮状态改变
    private void bindTelNextButtonState() {

        // 绑定监听
        InputGroupValidator input_watch_group = InputGroupValidator.create();

        // 设置当条件符合 登录按钮为可用 否则为不可用
        input_watch_group.setSubmitButton(telNextButton);
        // 添加需要监听的所有EditText
        input_watch_group.addEditTexts(telEdit, codeEdit);
        // Valid input gives the enabled dark gray style; otherwise the button turns gray and
        // disabled. The text stays white in both cases.
        input_watch_group.setListener(new ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                // 当状态改变时，此处返回监听状态的布尔值
                if (isValid) {

                    telNextButton.setEnabled(true);
                    telNextButton.setBackgroundResource(R.drawable.bg_rectangular_darkgray);
                    telNextButton.setTextColor(getResources().getColorStateList(R.color.white));

                } else {
                    // 按钮置为不可用状态
                    telNextButton.setBackgroundResource(R.drawable.bg_rectangular_gray);
                    telNextButton.setTextColor(getResources().getColorStateList(R.color.white));
                    telNextButton.setEnabled(false);
                }
            }
        });

        // Only this newest validator is kept in the field; earlier validators are not removed
        // here.
        this.input_watch_group = input_watch_group;
    }


    /**
     * Same styling as bindTelNextButtonState, but driven by the two password fields; it targets
     * telNextButton because the phone flow reuses that button for the "完成" step.
     */
    private void bindResetButtonState() {
        InputGroupValidator input_watch_group = InputGroupValidator.create();

        input_watch_group.setSubmitButton(telNextButton);

        input_watch_group.addEditTexts(newPwdEdit, newPwdAgainEdit);

        input_watch_group.setListener(new ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {

                if (isValid) {

                    telNextButton.setEnabled(true);
                    telNextButton.setBackgroundResource(R.drawable.bg_rectangular_darkgray);
                    telNextButton.setTextColor(getResources().getColorStateList(R.color.white));

                } else {
                    // 按钮置为不可用状态
                    telNextButton.setBackgroundResource(R.drawable.bg_rectangular_gray);
                    telNextButton.setTextColor(getResources().getColorStateList(R.color.white));
                    telNextButton.setEnabled(false);
                }
            }
        });

        this.input_watch_group = input_watch_group;
    }

    /**
     * Email counterpart, watching only emailEdit and styling emailNextButton.
     */
    private void bindEmailNextButtonState() {
        InputGroupValidator input_watch_group = InputGroupValidator.create();

        input_watch_group.setSubmitButton(emailNextButton);

        input_watch_group.addEditTexts(emailEdit);

        input_watch_group.setListener(new ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {

                if (isValid) {

                    emailNextButton.setEnabled(true);
                    emailNextButton.setBackgroundResource(R.drawable.bg_rectangular_darkgray);
                    emailNextButton.setTextColor(getResources().getColorStateList(R.color.white));

                } else {
                    // 按钮置为不可用状态
                    emailNextButton.setBackgroundResource(R.drawable.bg_rectangular_gray);
                    emailNextButton.setTextColor(getResources().getColorStateList(R.color.white));
                    emailNextButton.setEnabled(false);
                }
            }
        });

        this.input_watch_group = input_watch_group;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer and clearing queued ticks keeps the handler from touching
        // getCodeText after the activity is gone.
        countdownTimer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);

        InputGroupValidator input_watch_group = this.input_watch_group;

        if (input_watch_group != null) {
            input_watch_group.removeWatchers();
        }

    }
}
