/*
 * Runs the phone-and-SMS-code sign-in screen. initView resets the stored token to a logged-out
 * state, wires the views, and hands both inputs to an InputGroupValidator whose listener restyles
 * and enables the login button. Tapping send-code checks the phone number, starts a 60-second
 * countdown, and requests a code; the countdown is a Timer thread that posts ticks to a
 * main-thread Handler. Tapping login repeats the phone checks and requires a four-character code;
 * a successful response stores the token and user info, broadcasts event 9 and opens MainActivity.
 * onDestroy must stop the timer and drop pending handler messages so no tick reaches the views
 * afterwards.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.base.util.PhoneUtils;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.base.util.textwatch.InputGroupValidator;
import com.seltavo.yuanwuyou.base.util.textwatch.ValidityListener;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.xuexiang.xutil.e.a_2;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity {

    private View actionBarView;
    private TextView registerText;           //注册

    private TextView sendCodeButton;   //获取验证码
    private EditText phoneEdit;               //手机号码
    private ImageView clearPhoneIcon;         //清除手机号码
    private ImageView clearCodeIcon;           //清除验证码

    private TextView codeErrorText, pwdLoginText;           //验证码错误信息展示

    private Button loginButton;            //登录按钮
    private EditText codeEdit;               //验证码
    private LinearLayout errorLayout;          //错误根布局
    private SharedPrefsHelper prefs;
    private InputGroupValidator inputGroupWatcher; //输入框校验


    /**
     * Seconds left before another code can be requested. It is decremented on the Timer thread and
     * reset to 60 on the main thread when it reaches zero.
     */
    public int countdown = 60;               //获取验证码间隔时间
    /**
     * Replaced by a fresh Timer on every countdown start, because a cancelled Timer cannot
     * schedule again; onDestroy cancels whichever instance is current.
     */
    public Timer timer = new Timer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        prefs = new SharedPrefsHelper(this);
        // Each time the screen is built, the stored token is blanked and the flag set to "0"; only
        // a successful login below writes a token and "1" back.
        prefs.put("TOKEN", "");
        prefs.put("KEY_ACCESS_TOKEN_CONSTANT", "0");
        getToolbar().setNavigationIcon(R.mipmap.ic_login_close);

        actionBarView = findView(R.id.top_actionbar);
        registerText = actionBarView.findViewById(R.id.tv_right);
        registerText.setText(R.string.register);
        registerText.setTextColor(getResources().getColor(R.color.text_color333333));
        registerText.setTextSize(16);
        registerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        registerText.setOnClickListener(this);


        codeEdit = findView(R.id.verification_code_et);
        // The watcher only toggles the clear icon; enabling the button is left to the validator
        // bound at the end of initView.
        codeEdit.addTextChangedListener(new CodeClearWatcher());
        sendCodeButton = findView(R.id.get_verification_code_btn);
        sendCodeButton.setOnClickListener(sendCodeClickListener);


        phoneEdit = findView(R.id.login_tel_et);
        phoneEdit.addTextChangedListener(new PhoneClearWatcher());

        clearPhoneIcon = findView(R.id.img_clear_name);
        clearPhoneIcon.setOnClickListener(this);
        clearCodeIcon = findView(R.id.img_clear_pwd);
        clearCodeIcon.setOnClickListener(this);

        errorLayout = findView(R.id.tv_show_error);
        TextView tv_show = findView(R.id.tv_show);
        codeErrorText = findView(R.id.code_error);
        loginButton = findView(R.id.login_btn);
        // Starts disabled; from here on only the validator listener in bindLoginButtonState
        // changes it.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(this);
        pwdLoginText = findView(R.id.tv_pwd_login);
        pwdLoginText.getPaint().setFlags(pwdLoginText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);// 下划线
        pwdLoginText.setOnClickListener(this);
        // Runs after the phone watcher is attached, so the empty text hides the clear icon at
        // start; the validator is bound only afterwards.
        phoneEdit.setText("");
        bindLoginButtonState();
    }

    @Override
    protected void initData() {
    }

    //获取验证码监听器
    View.OnClickListener sendCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the phone text at click time. The checks run empty, then exactly 11
            // characters, then PhoneUtils, and the first failure shows its message and stops, so a
            // 10-digit entry never reaches the pattern check or the countdown.
            String number = phoneEdit.getText().toString();
            //1.检查手机号码
            if (TextUtils.isEmpty(number)) {
                showCodeError("手机号不能为空");
                return;
            }
            if (number.length() != 11) {
                showCodeError("请输入正确的手机号码");
                return;
            }

            if (!PhoneUtils.isValidPhone(number)) {
                showCodeError("请输入正确的手机号码");
                return;
            }
            // Past this point the number has passed every check; the countdown starts before the
            // request is sent and runs whatever the request returns.
            sendCodeButton.setTextColor(getResources().getColorStateList(R.color.black));

            //4.开始获取
            startCountdown();

            //5.获取验证码网络请求
            sendLoginCode();
        }
    };

    //开始倒计时
    private void startCountdown() {
        // Disabling the button first keeps a second tap from scheduling another timer while one is
        // running.
        setCodeButtonEnabled(false);
        timer = new Timer();
        // Delay 0 and period 1000 ms: the first tick fires at once, so the button shows 59s right
        // away, and the last tick, 0, comes about 59 seconds later.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so views are not touched here; the new value
                // travels as the message's what field to the handler.
                countdown--;
                countdownHandler.sendEmptyMessage(countdown);
            }
        }, 0, 1000);
    }

    /**
     * Created while the activity is constructed on the main thread, so its callback runs on the
     * main looper, where changing the button is allowed.
     */
    private Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what holds the seconds left. Values 59 down to 1 just update the label, while 0
            // resets the counter, stops the timer and restores the button for the next request.
            if (msg.what > 0) {
                sendCodeButton.setText(msg.what + "s");
            } else {
                countdown = 60;
                timer.cancel();
                setCodeButtonEnabled(true);
            }
            return true;
        }
    });

    /**
     * Only enabling restores the label and colour; disabling leaves the text so the next tick can
     * overwrite it with the seconds left.
     */
    private void setCodeButtonEnabled(boolean enable) {
        if (enable) {
            sendCodeButton.setTextColor(getResources().getColorStateList(R.color.black));
            sendCodeButton.setText("获取验证码");
        }
        sendCodeButton.setEnabled(enable);
    }

    /**
     * 请求发送验证码
     */
    private void sendLoginCode() {
        // Sends whatever the phone field holds now; the response message or failure message is
        // passed to a_2.a, and the observer is told not to show its dialog.
        ApiClient.sendVerifyCodeByPhone(phoneEdit.getText().toString(),new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin json) {
                a_2.a(json.resMsg);
            }
            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }
            @Override
            protected  boolean shouldShowDialog() {
                return false;
            }
        });
    }



    /**
     * 输入框校验，控制登录按钮状态
     */
    private void bindLoginButtonState() {

        // The validator decides validity from both fields, and this method only reacts to its
        // verdict. The instance is kept in the field so onDestroy can detach its watchers.
        InputGroupValidator inputGroupWatcher = InputGroupValidator.create();
        inputGroupWatcher.setSubmitButton(loginButton);
        inputGroupWatcher.addEditTexts(phoneEdit, codeEdit);
        inputGroupWatcher.setListener(new ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                // A valid state switches to the dark background and enables the button; an invalid
                // one switches to the grey background and disables it. The text stays white in
                // both states.
                if (isValid){
                    loginButton.setEnabled(true);
                    loginButton.setBackgroundResource(R.drawable.bg_rectangular_darkgray);
                    loginButton.setTextColor(getResources().getColorStateList(R.color.white));
                }else {
                    loginButton.setBackgroundResource(R.drawable.bg_rectangular_gray);
                    loginButton.setTextColor(getResources().getColorStateList(R.color.white));
                    loginButton.setEnabled(false);
                }
            }
        });
        this.inputGroupWatcher = inputGroupWatcher;
    }


    /**
     * 显示错误信息
     */
    private void showCodeError(String title) {
        // All errors share one text view, so a new message replaces the previous one; onResume
        // hides it again.
        codeErrorText.setText(title);
        codeErrorText.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NewApi")
    private void login() {

        // Sends the phone number and code as typed; validateAndLogin has already checked them.
        ApiClient.loginByVerCode(phoneEdit.getText().toString(),codeEdit.getText().toString(),new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin json) {

                LogUtil.logInfo("LoginActivity", json.resMsg);
                // A success with no data leaves the user on this screen with nothing shown.
                if (json.data != null) {
                    UserInfo usercache = json.data;
                    String values = usercache.getToken();
                    // The token goes both to the application object and to prefs, where the flag
                    // "1" marks the logged-in state that initView resets.
                    QuanOKApplication.getInstance().saveToken(values);
                    QuanOKApplication.getInstance().saveUserInfo(json.data);
                    prefs.put("TOKEN", values);
                    prefs.put("KEY_ACCESS_TOKEN_CONSTANT", "1");
                    // Event code 9 is the login-success signal that onEvent below answers by
                    // finishing, so a login screen that receives it closes; then MainActivity
                    // opens and this screen finishes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(9));
                    LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));

                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected  boolean shouldShowDialog() {
                return false;
            }
        });
    }


    /**
     * The phone rules match the send-code listener except for the wording of the length message.
     * The code must then be non-empty and exactly four characters: "1234" logs in, while "123" or
     * "12345" shows an error and sends nothing.
     */
    private void validateAndLogin() {
        String number = phoneEdit.getText().toString();
        String pwd = codeEdit.getText().toString();

        if (TextUtils.isEmpty(number)) {
            showCodeError("手机号不能为空");
            return;
        }
        if (number.length() != 11) {
            showCodeError("手机号码格式错误");
            return;
        }
        if (!PhoneUtils.isValidPhone(number)) {
            showCodeError("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showCodeError("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showCodeError("请输入验证码");
            return;
        }
        if (pwd.length() == 4) {
            login();
        } else {
            showCodeError("请输入正确的验证码");
            return;
        }
    }

    class PhoneClearWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() == 0) {
                clearPhoneIcon.setVisibility(View.GONE);
            } else {
                clearPhoneIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                clearPhoneIcon.setVisibility(View.GONE);
            } else {
                clearPhoneIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    class CodeClearWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() == 0) {
                clearCodeIcon.setVisibility(View.GONE);
            } else {
                clearCodeIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                clearCodeIcon.setVisibility(View.GONE);
            } else {
                clearCodeIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The field is only set once bindLoginButtonState has run.
        if (inputGroupWatcher != null) {
            inputGroupWatcher.removeWatchers();
        }
        // Stops the countdown and drops any tick already queued, so no handler message touches the
        // views after destruction.
        timer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onEvent(EventMessage event) {
        // 9 is the code both login screens post on success.
        if (9 == event.code) {//登录成功
            finish();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears errors left from an earlier visit each time the screen comes back to the
        // foreground.
        errorLayout.setVisibility(View.GONE);
        codeErrorText.setVisibility(View.GONE);


    }

    @Override
    public void widgetClick(View v) {
        // Dispatch for the views registered with this activity as their listener. Clearing a field
        // fires its watcher, which hides that field's clear icon.
        switch (v.getId()) {

            case R.id.img_clear_name:
                //清空文本用户名
                phoneEdit.setText("");
                break;
            case R.id.img_clear_pwd:
                //清空验证码
                codeEdit.setText("");
                break;
            case R.id.login_btn:
                //点击登录按钮
                validateAndLogin();
                break;

            case R.id.tv_right:
                ActivityNavigator.getInstance().navigate(this, RegisterActivity.class);
                break;
            case R.id.tv_pwd_login:
                // Opens password login on top of this screen without finishing it.
                startActivity(new Intent(LoginActivity.this, LoginPwdActivity.class));
                break;
        }
    }


}
