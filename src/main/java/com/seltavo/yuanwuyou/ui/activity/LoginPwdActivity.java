/*
 * Runs the account-and-password sign-in screen, built like the code login but without a countdown.
 * initView blanks the stored token and flag, wires the views and clear-icon watchers, and binds an
 * InputGroupValidator whose listener restyles and enables the login button. Tapping login checks
 * the account length and the password locally, then sends both to the server. Success stores the
 * token and user info, posts event 9 and opens MainActivity, while a failure shows its message
 * under the password field. Links lead to registration, password reset and the code login screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.seltavo.yuanwuyou.base.util.PasswordUtils;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.base.util.textwatch.InputGroupValidator;
import com.seltavo.yuanwuyou.base.util.textwatch.ValidityListener;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.xuexiang.xutil.e.a_2;

import java.util.Timer;

public class LoginPwdActivity extends BaseActivity {
    private View actionBarView;
    private TextView registerText;           //注册


    private EditText phoneEdit;               //手机号码
    private ImageView clearPhoneIcon;         //清除手机号码
    private ImageView clearPwdIcon;           //清除密码


    private EditText pwdEdit;               //密码
    private LinearLayout errorLayout;          //错误根布局
    private TextView pwErrorText;           //密码错误信息展示

    private Button loginButton;            //登录按钮

    private SharedPrefsHelper prefs;

    private TextView forgetPwdText, switchToCodeText;           //忘记密码，切换验证码

    private InputGroupValidator inputGroupWatcher;



    public LoginPwdActivity() {
        new Timer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initView() {
        prefs = new SharedPrefsHelper(this);
        // Any earlier session is cleared as soon as this screen is built; only loginByPassword
        // writes a token and "1" back.
        prefs.put("TOKEN", "");
        prefs.put("KEY_ACCESS_TOKEN_CONSTANT", "0");

        actionBarView = findView(R.id.top_actionbar);
        registerText = actionBarView.findViewById(R.id.tv_right);
        registerText.setText(R.string.register);
        registerText.setTextColor(getResources().getColor(R.color.text_color333333));
        registerText.setTextSize(16);
        registerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        registerText.setOnClickListener(this);

        forgetPwdText=findView(R.id.tv_forget_pwd);
        forgetPwdText.setOnClickListener(this);

        switchToCodeText=findView(R.id.tv_verification_login);
        switchToCodeText.setOnClickListener(this);

        EditText codeEdit = findView(R.id.verification_code_et);



        clearPhoneIcon = findView(R.id.img_clear_name);
        clearPhoneIcon.setOnClickListener(this);
        clearPwdIcon = findView(R.id.img_clear_pwd);
        clearPwdIcon.setOnClickListener(this);

        phoneEdit = findView(R.id.login_tel_et);
        // Both watchers are attached before the validator is bound, and each one only toggles its
        // own clear icon.
        phoneEdit.addTextChangedListener(new PwdPhoneClearWatcher());
        pwdEdit = findView(R.id.login_pwd_et);
        pwdEdit.addTextChangedListener(new PwdClearWatcher());


        errorLayout = findView(R.id.tv_show_error);
        TextView tv_show = findView(R.id.tv_show);
        pwErrorText = findView(R.id.pw_error);
        loginButton = findView(R.id.login_btn);
        // Starts disabled until the validator's listener reports valid input.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(this);
        initInputValidator();
    }

    @Override
    protected void initData() {
    }





    /**
     * 输入框校验，控制登录按钮状态
     */
    private void initInputValidator() {
        // The validator reads both fields and this listener only applies its verdict. The instance
        // is kept so onDestroy can remove its watchers.
        InputGroupValidator inputGroupWatcher = InputGroupValidator.create();
        inputGroupWatcher.setSubmitButton(loginButton);
        inputGroupWatcher.addEditTexts(phoneEdit, pwdEdit);
        inputGroupWatcher.setListener(new ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                // Dark background when enabled, grey when disabled; the text stays white either
                // way.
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
     * 密码登录请求
     */
    private void loginByPassword() {
        // Sends the account and password as typed; validateAndLogin has checked them first.
        ApiClient.loginWithPassword(phoneEdit.getText().toString(),pwdEdit.getText().toString(),new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin json) {
                LogUtil.logInfo("LoginPwdActivity", json.resMsg);
                // A response without data leaves the screen unchanged.
                if (json.data != null) {
                    UserInfo usercache = json.data;
                    String values = usercache.getToken();
                    // The token is kept both by the application object and in prefs, alongside the
                    // flag "1".
                    QuanOKApplication.getInstance().saveToken(values);
                    QuanOKApplication.getInstance().saveUserInfo(json.data);
                    prefs.put("TOKEN", values);

                    prefs.put("KEY_ACCESS_TOKEN_CONSTANT", "1");
                    // Event 9 is the code that LoginActivity.onEvent answers by finishing, so a
                    // code-login screen that receives it closes too.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(9));

                    LoginPwdActivity.this.startActivity(new Intent(LoginPwdActivity.this, MainActivity.class));

                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // Request failures go to the password error view, unlike the account checks, which
                // report through a_2.a.
                pwErrorText.setVisibility(View.VISIBLE);
                pwErrorText.setText(e.getMessage());
            }

            @Override
            protected  boolean shouldShowDialog() {
                return false;
            }
        });
    }



    /**
     * 显示密码错误信息
     */
    private void showPwdError(String title) {
        // Shares one view with request failures, so the latest message wins; onResume hides it.
        pwErrorText.setText(title);
        pwErrorText.setVisibility(View.VISIBLE);
    }




    /**
     * Checks stop at the first failure. The account must be 4 to 18 characters inclusive, so "abc"
     * is rejected, an 18-character entry passes and a 19-character one is refused. The password
     * must then be non-empty and pass PasswordUtils.isValidPassword, and its messages come from
     * string resources.
     */
    private void validateAndLogin() {
        String number = phoneEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();


        if (TextUtils.isEmpty(number)) {
            a_2.a("用户名不能为空");
            return;
        }

        if (number.length() < 4) {
            a_2.a("用户名不能小于4位");
            return;
        }
        if (number.length() >18) {
            a_2.a("用户名不能大于18位");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showPwdError(getResources().getString(R.string.tv_str_pwd));
            return;
        }
        if (!PasswordUtils.isValidPassword(pwd)) {
            showPwdError(getResources().getString(R.string.login_pwd_str_pw));
            return;
        }

        loginByPassword();
    }
    class PwdPhoneClearWatcher implements TextWatcher {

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

    class PwdClearWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() == 0) {
                clearPwdIcon.setVisibility(View.GONE);
            } else {
                clearPwdIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                clearPwdIcon.setVisibility(View.GONE);
            } else {
                clearPwdIcon.setVisibility(View.VISIBLE);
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

        // The field is only set once initInputValidator has run.
        if (inputGroupWatcher != null) {
            inputGroupWatcher.removeWatchers();
        }
    }


    @Override
    public void onEventMainThread(EventMessage msg) {

        int code = msg.code;

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides errors left from an earlier visit whenever the screen returns.
        errorLayout.setVisibility(View.GONE);
        pwErrorText.setVisibility(View.GONE);
    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        // Clearing a field fires its watcher, which hides that field's clear icon.
        switch (v.getId()) {

            case R.id.img_clear_name:
                //清空文本用户名
                phoneEdit.setText("");
                break;
            case R.id.img_clear_pwd:
                //清空文本密码
                pwdEdit.setText("");
                break;
            case R.id.login_btn:
                //点击登录按钮
                validateAndLogin();
                break;
            case R.id.tv_right:
                ActivityNavigator.getInstance().navigate(this, RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                intent = new Intent(this, ResetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_verification_login:
                // Opens the code login as a new screen on top; this one stays in the back stack.
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }
}
