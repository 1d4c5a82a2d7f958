/*
 * Runs a two-step sign-up screen. The first step collects a user name and a password typed twice;
 * once validateNextStep accepts them, it hides nextLayout and shows sureLayout for the phone
 * number, SMS code and agreement checkbox. Requesting a code validates the phone, calls
 * sendVerifyCodeByPhone and starts a one-second Timer whose ticks are posted to countdownHandler
 * to relabel codeButton. Submitting runs registerAccount, whose success triggers
 * loginAfterRegister; that stores the token and user info and opens a dialog leading to
 * MainActivity or EditDataActivity. Step-one values are copied into fields by validateNextStep and
 * read later by registerAccount, so registration depends on that step having passed first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseIInt;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.PasswordUtils;
import com.seltavo.yuanwuyou.base.util.PhoneUtils;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.base.util.textwatch.InputGroupValidator;
import com.seltavo.yuanwuyou.base.util.textwatch.ValidityListener;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

    /**
     * Both flags start true, matching the masked state; each eye listener flips its own flag and
     * picks the icon from it.
     */
    private boolean pwdHidden = true;
    private boolean pwdAgainHidden = true;
    /**
     * Counts down from 60. Each timer tick decrements it before posting it, so the first label
     * shown is 59s, and the handler resets it to 60 when it reaches 0.
     */
    public int countdownSeconds = 60;
    /**
     * Replaced by startCountdown on every code request. The initial instance is never scheduled;
     * it gives onDestroy a non-null timer to cancel even when no code was requested.
     */
    public Timer countdownTimer = new Timer();
    /**
     * userName and password are copied from the step-one fields by validateNextStep and sent by
     * registerAccount. phone is set by pwdToggleListener before sendRegisterCode reads it.
     */
    String userName = "";
    String password = "";
    String passwordAgain = "";
    String phone = "";
    private InputGroupValidator inputValidator;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView codeButton;
    private Button registerButton;
    private EditText nameEdit;
    private EditText pwdEdit;
    private EditText pwdAgainEdit;
    private TextView titleText;
    private Button nextButton;

    private ImageButton eyeButton;
    private ImageButton eyeAgainButton;
    private LinearLayout nextLayout;
    private LinearLayout sureLayout;
    private TextView errorText;
    private TextView codeErrorText;
    private LinearLayout errorLayout;
    private CheckBox agreeCheckBox;
    private ImageView clearNameIcon;
    private ImageView clearPwdIcon;
    /**
     * Handles codeButton by checking the phone field in order: empty, not 11 characters, then
     * rejected by PhoneUtils.isValid. It shows the first failure in errorLayout and stops there.
     * Only a phone passing all three checks disables the button through startCountdown and
     * requests a code, so a 10-digit number, for example, never reaches the server.
     */
    View.OnClickListener pwdToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            phone = phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                errorText.setText("请输入手机号");
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (phone.length() != 11) {
                errorText.setText("手机格式错误");
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (!PhoneUtils.isValid(phone)) {
                errorText.setText("请输入正确的手机号码");
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            codeButton.setTextColor(getResources().getColorStateList(R.color.black));
            startCountdown();
            sendRegisterCode();
        }
    };
    /**
     * Bound to the looper of the thread that constructs the activity, so the timer's background
     * ticks reach codeButton as messages instead of touching the view directly. msg.what carries
     * the remaining seconds. At 0 the handler resets the counter to 60, cancels the timer and
     * re-enables the button with its original label.
     */
    private Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what > 0) {
                codeButton.setText(msg.what + "s");
            } else {
                countdownSeconds = 60;
                countdownTimer.cancel();
                setCodeButtonEnabled(true);
            }
            return true;
        }
    });
    /**
     * Attached to eyeButton in initView. It flips pwdHidden, then swaps pwdEdit's transformation
     * method and the eye icon to match.
     */
    View.OnClickListener pwdAgainToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (pwdHidden) {
                pwdHidden = false;
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdHidden = true;
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            eyeButton.setImageResource(pwdHidden ? R.mipmap.ic_close_eye : R.mipmap.ic_open_eye);
            pwdEdit.postInvalidate();
            // Moving the selection to the end keeps the cursor after the last character once the
            // text is re-rendered with the new transformation.
            Editable editable = pwdEdit.getText();
            if (editable instanceof Spannable) {
                Spannable spannable = (Spannable) editable;
                Selection.setSelection(spannable, editable.length());
            }
        }
    };
    /**
     * Same toggle as pwdAgainToggleListener, but for pwdAgainEdit, eyeAgainButton and
     * pwdAgainHidden, so the two password fields are shown or hidden independently.
     */
    View.OnClickListener confirmPwdToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (pwdAgainHidden) {
                pwdAgainHidden = false;
                pwdAgainEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdAgainHidden = true;
                pwdAgainEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            eyeAgainButton.setImageResource(pwdAgainHidden ? R.mipmap.ic_close_eye : R.mipmap.ic_open_eye);
            pwdAgainEdit.postInvalidate();
            Editable editable = pwdAgainEdit.getText();
            if (editable instanceof Spannable) {
                Spannable spannable = (Spannable) editable;
                Selection.setSelection(spannable, editable.length());
            }
        }
    };
    private SharedPrefsHelper prefs;

    /**
     * Re-enabling also restores the black color and the original label that the countdown
     * overwrote. Disabling leaves the text for the countdown to replace.
     */
    private void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            codeButton.setTextColor(getResources().getColorStateList(R.color.black));
            codeButton.setText("获取验证码");
        }
        codeButton.setEnabled(enabled);
    }

    /**
     * Sends the value stored in the phone field, not the current EditText text, so it must run
     * after pwdToggleListener has validated and stored it. Both the success and the failure
     * message are passed to a_2.a. As in every request of this activity, shouldShowDialog returns
     * false.
     */
    private void sendRegisterCode() {
        ApiClient.sendVerifyCodeByPhone(phone, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin data) {
                a_2.a(data.resMsg);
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
     * Links step one (name, password, repeated password) to nextButton.
     */
    private void bindNextButtonState() {
        InputGroupValidator validator = InputGroupValidator.create();
        validator.setSubmitButton(nextButton);
        validator.addEditTexts(nameEdit, pwdEdit, pwdAgainEdit);
        // nextButton is enabled only while the validator reports all three fields filled; content
        // rules are still checked by validateNextStep when the button is clicked.
        validator.setListener(new ValidityListener() {
            @Override
            public void onValidityChanged(boolean isFilled) {
                if (isFilled) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.bg_rectangular_darkgray);
                    nextButton.setTextColor(getResources().getColorStateList(R.color.white));
                } else {
                    nextButton.setBackgroundResource(R.drawable.bg_rectangular_gray);
                    nextButton.setTextColor(getResources().getColorStateList(R.color.white));
                    nextButton.setEnabled(false);
                }
            }
        });
        inputValidator = validator;
    }

    private void showCodeError(String error) {
        codeErrorText.setText(error);
        codeErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as bindNextButtonState, with phoneEdit and codeEdit driving registerButton. The
     * format checks happen later, in submitRegister.
     */
    private void bindRegisterButtonState() {
        InputGroupValidator validator = InputGroupValidator.create();
        validator.setSubmitButton(registerButton);
        validator.addEditTexts(phoneEdit, codeEdit);
        validator.setListener(new ValidityListener() {
            @Override
            public void onValidityChanged(boolean isFilled) {
                if (isFilled) {
                    registerButton.setEnabled(true);
                    registerButton.setBackgroundResource(R.drawable.bg_rectangular_darkgray);
                    registerButton.setTextColor(getResources().getColorStateList(R.color.white));
                } else {
                    registerButton.setBackgroundResource(R.drawable.bg_rectangular_gray);
                    registerButton.setTextColor(getResources().getColorStateList(R.color.white));
                    registerButton.setEnabled(false);
                }
            }
        });
        // This replaces the reference stored by bindNextButtonState, so onDestroy removes the
        // watchers of the phone/code group.
        inputValidator = validator;
    }

    /**
     * Logs in with the name and password currently in the step-one EditTexts, not with the
     * userName and password fields. On success with non-null user data, it saves the token in the
     * application object and under the TOKEN key in prefs, then shows the success dialog. A null
     * data object ends the flow with no message.
     */
    private void loginAfterRegister() {
        ApiClient.loginWithPassword(nameEdit.getText().toString(), pwdEdit.getText().toString(), new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin data) {
                UserInfo userInfo = data.data;
                if (userInfo != null) {
                    String token = userInfo.getToken();
                    //存token
                    QuanOKApplication.getInstance().saveToken(token);
                    QuanOKApplication.getInstance().saveUserInfo(userInfo);
                    prefs.put("TOKEN", token);
                    showRegisterSuccessDialog();
                }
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
     * Stops at the first failing check: name empty, shorter than 4 or longer than 18 characters;
     * each password empty or rejected by PasswordUtils.isValidPassword; then the two passwords
     * differing. For example, a 3-character name stops at the length check, while a
     * 4-to-18-character name with two equal valid passwords moves the screen to step two.
     */
    private void validateNextStep() {
        userName = nameEdit.getText().toString();
        password = pwdEdit.getText().toString();
        passwordAgain = pwdAgainEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            a_2.a("用户名不能为空");
            return;
        }
        if (userName.length() < 4) {
            a_2.a("用户名不能小于4位");
            return;
        }
        if (userName.length() > 18) {
            a_2.a("用户名不能大于18位");
        } else if (TextUtils.isEmpty(password)) {
            a_2.a(R.string.tv_str_pwd);
        } else if (!PasswordUtils.isValidPassword(password)) {
            a_2.a(R.string.login_pwd_str_pw);
        } else if (TextUtils.isEmpty(passwordAgain)) {
            a_2.a(R.string.tv_str_pwd);
        } else if (!PasswordUtils.isValidPassword(passwordAgain)) {
            a_2.a(R.string.login_pwd_str_pw);
        } else if (!password.equals(passwordAgain)) {
            a_2.a("密码不一致");
        } else {
            // Step two is shown from here, after userName and password have been stored for
            // registerAccount.
            titleText.setText(R.string.login_tx2);
            nextLayout.setVisibility(View.GONE);
            sureLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the phone checks of pwdToggleListener but reports them through codeErrorText. It
     * then requires a non-empty code and a checked agreement box before registering; an unchecked
     * box calls showToast and sends nothing.
     */
    private void submitRegister() {
        String phoneStr = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            showCodeError("手机号不能为空");
            return;
        }
        if (phoneStr.length() != 11) {
            showCodeError("手机号码格式错误");
            return;
        }
        if (!PhoneUtils.isValid(phoneStr)) {
            showCodeError("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showCodeError("请输入验证码");
            return;
        }
        if (!agreeCheckBox.isChecked()) {
            showToast(getResources().getString(R.string.login_str_checkbox));
        } else {
            registerAccount();
        }
    }

    /**
     * Disables codeButton, then schedules a fresh Timer with no initial delay and a 1000 ms
     * period. Each tick decrements countdownSeconds on the timer thread and hands the new value to
     * countdownHandler, so starting at 60 gives ticks of 59, 58 and so on down to 0. The tick that
     * reaches 0 makes the handler cancel this timer.
     */
    private void startCountdown() {
        setCodeButtonEnabled(false);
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
     * Sends the current phone and code together with the password and userName stored by
     * validateNextStep. Only a successful response leads to loginAfterRegister; a failure passes
     * its message to a_2.a.
     */
    private void registerAccount() {
        String phoneStr = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        ApiClient.registerAccount(phoneStr, password, code, userName, new BaseObserver<ResponseIInt>(this) {
            @Override
            protected void onSuccess(ResponseIInt data) {
                loginAfterRegister();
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
     * Builds the post-registration dialog from dialog_register_successful. Both buttons start the
     * next activity, finish this one and dismiss the dialog. The first button also posts
     * EventMessage(20) on the default EventBus before opening MainActivity.
     */
    private void showRegisterSuccessDialog() {
        final Dialog dialog = new Dialog(this, R.style.ShareTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register_successful, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView contentView = view.findViewById(R.id.tv_content);
        SuperButton joinCircleButton = view.findViewById(R.id.view_join_circle);
        SuperButton joinInfoButton = view.findViewById(R.id.view_join_information);
        titleView.setText(R.string.register_successful_title);
        contentView.setText(R.string.register_successful_content);
        joinCircleButton.setText("进入示例商城");
        joinInfoButton.setText("完善资料");
        joinCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage(20));
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                finish();
                dialog.dismiss();
            }
        });
        joinInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this, EditDataActivity.class));
                finish();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    /**
     * Binds views and listeners. prefs is created first because loginAfterRegister writes to it.
     * bindRegisterButtonState runs after bindNextButtonState, so the phone/code validator is the
     * one kept in inputValidator.
     */
    @Override
    protected void initView() {
        // 初始化 SharedPreferences 操作助手对象
        prefs = new SharedPrefsHelper(this);
        nameEdit = findView(R.id.et_user_name);
        nameEdit.addTextChangedListener(new ClearNameWatcher());
        pwdEdit = findView(R.id.et_user_pwd);
        pwdAgainEdit = findView(R.id.et_user_pwd_again);
        titleText = findView(R.id.tv_str);
        titleText.setText(R.string.login_tx);
        nextButton = findView(R.id.btn_next);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);
        clearNameIcon = findView(R.id.img_clear_name);
        clearNameIcon.setOnClickListener(this);
        clearPwdIcon = findView(R.id.img_clear_pwd);
        clearPwdIcon.setOnClickListener(this);

        phoneEdit = findView(R.id.register_tel_et);
        // clearNameIcon clears nameEdit on step one and phoneEdit on step two in widgetClick.
        phoneEdit.addTextChangedListener(new ClearNameWatcher());
        codeEdit = findView(R.id.verification_code_et);
        codeEdit.addTextChangedListener(new ClearPwdWatcher());
        codeButton = findView(R.id.get_verification_code_btn);
        codeButton.setOnClickListener(pwdToggleListener);
        registerButton = findView(R.id.register_btn);
        registerButton.setEnabled(false);
        registerButton.setOnClickListener(this);
        eyeButton = findViewById(R.id.eye_btn);
        eyeButton.setOnClickListener(pwdAgainToggleListener);
        eyeAgainButton = findViewById(R.id.eye_btn_again);
        eyeAgainButton.setOnClickListener(confirmPwdToggleListener);
        nextLayout = findView(R.id.ll_next);
        sureLayout = findView(R.id.ll_sure);
        errorLayout = findView(R.id.tv_show_error);
        errorText = findView(R.id.tv_show);
        codeErrorText = findView(R.id.code_error);
        agreeCheckBox = findView(R.id.agree_checkbox);

        serviceView = findView(R.id.service_view);
        serviceView.setOnClickListener(this);
        privacyView = findView(R.id.privacy_view);
        privacyView.setOnClickListener(this);
        bindNextButtonState();
        bindRegisterButtonState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancels the current countdown timer so no further tick posts to countdownHandler after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
        InputGroupValidator validator = this.inputValidator;
        if (validator != null) {
            validator.removeWatchers();
        }
    }

    /**
     * Hides both error views each time the screen resumes; nothing else in this activity hides
     * them after a failed check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        errorLayout.setVisibility(View.GONE);
        codeErrorText.setVisibility(View.GONE);
    }

    private TextView serviceView;
    private TextView privacyView;

    /**
     * Switches on the clicked view's id for the views that initView registers with this activity
     * as their listener.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next://下一步
                validateNextStep();
                break;
            case R.id.img_clear_name:
                if (nextLayout.getVisibility() == View.VISIBLE) {
                    nameEdit.setText("");
                } else {
                    phoneEdit.setText("");
                }
                break;
            case R.id.img_clear_pwd:
                codeEdit.setText("");
                break;
            case R.id.register_btn:
                submitRegister();
                break;
            // Both agreement links open WebViewActivity with a title, a base_url and an empty data
            // extra.
            case R.id.service_view:
                Intent intent = new Intent(this, WebViewActivity.class);
                if (!TextUtils.isEmpty("示例商城")) {
                    intent.putExtra("title", "示例商城");
                    intent.putExtra("base_url", "http://c.shop.example/registerProtocol");
                    intent.putExtra("data", "");
                    startActivity(intent);
                }
                break;
            case R.id.privacy_view:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                if (!TextUtils.isEmpty("示例商城")) {
                    intent1.putExtra("title", "示例商城");
                    intent1.putExtra("base_url", "http://c.shop.example/privacyStatement");
                    intent1.putExtra("data", "");
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Attached to both nameEdit and phoneEdit. It shows clearNameIcon while the edited field has
     * text and hides it when the field is empty. Both callbacks apply the same rule, so the icon
     * reflects the latest text.
     */
    class ClearNameWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() == 0) {
                clearNameIcon.setVisibility(View.GONE);
            } else {
                clearNameIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() == 0) {
                clearNameIcon.setVisibility(View.GONE);
            } else {
                clearNameIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attached to codeEdit. It shows clearPwdIcon, which clears codeEdit, only while that field
     * has text.
     */
    class ClearPwdWatcher implements TextWatcher {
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
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() == 0) {
                clearPwdIcon.setVisibility(View.GONE);
            } else {
                clearPwdIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
