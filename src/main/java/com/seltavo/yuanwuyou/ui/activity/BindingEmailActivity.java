/*
 * Screen for binding an email to the logged-in account. The send-code button validates the email,
 * disables itself for a countdown and asks the server to mail a code. The submit button checks
 * both fields and sends the email, code and token to updateMail. A Timer thread ticks once a
 * second and posts the remaining seconds to a Handler, which updates the button text and
 * re-enables the button at zero. A bind whose response has data stores the new UserInfo and closes
 * the screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定邮箱页面
 */

public class BindingEmailActivity extends BaseActivity {

    private View titleBar;
    private TextView titleText;
    private EditText emailEdit;
    private EditText codeEdit;
    private TextView sendCodeButton;
    private SuperButton submitButton;
    /**
     * Seconds left in the countdown; decremented on the Timer thread and reset to 60 by the
     * handler when it reaches 0.
     */
    public int countdown = 60;
    /**
     * Replaced by each startCountdown call; onDestroy cancels whichever instance is current.
     */
    public Timer timer = new Timer();
    /**
     * Filled by submitBinding from the inputs and read by bindEmail, so bindEmail must only run
     * after submitBinding.
     */
    String email ="";
    String code ="";

    /**
     * Attached directly rather than through this activity, so it skips BaseActivity's one-second
     * debounce; the disabled state set by startCountdown blocks repeat taps instead.
     */
    View.OnClickListener sendCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Local value only; the email field used for binding is set separately in
            // submitBinding.
            String email = emailEdit.getText().toString();

            if (TextUtils.isEmpty(email)) {
                showError(emailEdit, "邮箱不能为空");
            } else {
                sendCodeButton.setTextColor(getResources().getColorStateList(R.color.black));
                startCountdown();
                sendVerifyCode(email);
            }
        }
    };

    //验证码倒计时
    private Handler countdownHandler = new Handler(new Handler.Callback() {
        // The Handler is created while the activity is constructed, so it binds to that thread's
        // looper and Timer messages are handled there; msg.what carries the seconds left.
        @Override
        public boolean handleMessage(Message msg) {
            // Example: the first tick runs at once, so the text goes 59s, 58s and so on down to
            // 1s; the message with 0 resets the counter, stops the timer and restores the button.
            if (msg.what > 0) {
                sendCodeButton.setText(msg.what + "s");
            } else {
                //计时结束
                countdown = 60;
                timer.cancel();
                setSendCodeEnabled(true);
            }
            return true;
        }
    });

    /**
     * 倒计时结束,设置获取验证码的字样和是否可点击
     *
     * @param isEnabled
     */
    private void setSendCodeEnabled(boolean isEnabled) {
        // Disabling leaves the text for the handler to overwrite with seconds; enabling restores
        // the label and color.
        if (isEnabled) {
            sendCodeButton.setTextColor(getResources().getColorStateList(R.color.black));
            sendCodeButton.setText("获取验证码");
        }
        sendCodeButton.setEnabled(isEnabled);
    }

    private void bindEmail() {
        // Uses the fields set by submitBinding and the stored user's token; only a response with
        // data counts as success, which saves the new UserInfo and closes the screen.
        ApiClient.updateMail(email, code, getUserInfo().getToken(),
                new BaseObserver<ResponseLogin>(BindingEmailActivity.this) {
                    @Override
                    protected void onSuccess(ResponseLogin respBaseData) {
                        if (respBaseData.data != null) {
                            a_2.a(respBaseData.resMsg);
                            UserInfo userInfo = respBaseData.data;
                            QuanOKApplication.getInstance().saveUserInfo(userInfo);
                            finish();
                        }
                    }

                    /**
                     * 失败
                     * @param throwable
                     */
                    @Override
                    protected void onFailure(Throwable throwable) {
                        a_2.a(throwable.getMessage());
                    }
                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    /**
     * 提交绑定的数据
     */
    private void submitBinding() {
        // Reads both inputs into the fields that bindEmail sends; if either is empty, no request
        // is made.
        email = emailEdit.getText().toString();
        code = codeEdit.getText().toString();

        if (TextUtils.isEmpty(email)) {
            a_2.a("邮箱不能为空");
        } else if (TextUtils.isEmpty(code)) {
            a_2.a("验证码不能为空");
        } else {
            bindEmail();
        }
    }

    /**
     * 请求发送验证码
     *
     * @param email
     */
    private void sendVerifyCode(String email) {
        // The countdown has already been started by the caller, and neither success nor failure of
        // this request stops it.
        ApiClient.sendVerifyCodeByEmail(email, new BaseObserver<ResponseLogin>(BindingEmailActivity.this) {
            @Override
            protected void onSuccess(ResponseLogin respBaseData) {
                a_2.a(respBaseData.resMsg);
            }
            /**
             * 失败
             *
             * @param throwable
             */
            @Override
            protected void onFailure(Throwable throwable) {
                a_2.a(throwable.getMessage());
            }
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    //开始验证码倒计时
    private void startCountdown() {
        setSendCodeEnabled(false);
        // A new Timer is needed because a cancelled java.util.Timer cannot schedule again; a delay
        // of 0 makes the first tick immediate.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown--;
                countdownHandler.sendEmptyMessage(countdown);
            }
        }, 0, 1000);// 每1000毫秒执行一次
    }

    /**
     * 用HTML设置EditText的错误提示
     */
    public boolean showError(EditText editTextInput, String msg) {
        // Marks the field only when it is blank, wrapping the message in red HTML font markup;
        // returns true when the error was set.
        if ("".equals(editTextInput.getText().toString().trim())) {
            editTextInput.setError(Html.fromHtml("<font color=#C7000A>" + msg + "</font>"));
            editTextInput.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticking thread and drops queued messages before super.onDestroy, so no
        // countdown message touches the views afterwards.
        timer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_email;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        new SharedPrefsHelper(this);
        titleBar = findView(R.id.top_actionbar);
        titleText = (TextView) titleBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("绑定邮箱");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        emailEdit = findView(R.id.et_email);
        codeEdit = findView(R.id.verification_code_et);
        sendCodeButton = findView(R.id.get_verification_code_btn);
        sendCodeButton.setOnClickListener(sendCodeListener);
        submitButton = findView(R.id.btn_replace);
        // Submit goes through this activity's onClick, so it passes the debounce before
        // widgetClick.
        submitButton.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * widget click
     *
     * @param v
     */
    @Override
    public void widgetClick(View v) {
        // Only the submit button is handled here; other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_replace:
                submitBinding();
                break;
            default:
                break;
        }
    }
}
