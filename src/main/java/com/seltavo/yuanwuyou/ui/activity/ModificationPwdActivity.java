/*
 * Resets the password with a phone number and SMS code. The code button checks the phone, starts a
 * 60-second countdown and requests a code. Confirm checks the phone, the password and the code,
 * then sends all three with the logged-in user's token. The countdown runs a TimerTask each second
 * on the Timer's thread, which decrements countdown and sends it as the message what to
 * countdownHandler on the main thread. That handler shows the seconds left and, when the value
 * reaches 0, resets the counter and re-enables the button.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.PasswordUtils;
import com.seltavo.yuanwuyou.base.util.PhoneUtils;
import com.xuexiang.xutil.e.a_2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码
 */
public class ModificationPwdActivity extends BaseActivity {
  private Button   sureButton;
  private TextView codeButton;
  private EditText pwdEdit;
  private EditText phoneEdit;
  private EditText codeEdit;
  /**
   * Seconds left; the TimerTask writes it and the handler reads and resets it. With a first tick
   * at 0 ms, the first value shown is 59.
   */
  public  int      countdown      = 60;
  private TextView titleView;
  private View     topBar;

  // 验证码倒计时
  public Timer countdownTimer = new Timer();


  @Override
  protected int getLayoutId() {
    return R.layout.activity_modification_pwd;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initView() {

    topBar = findView(R.id.top_actionbar);
    titleView = topBar.findViewById(R.id.title_tx);
    titleView.setTextSize(18);
    titleView.setText("修改密码");
    titleView.setTextColor(getResources().getColor(R.color.black));
    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


    phoneEdit = (EditText)findView(R.id.register_tel_et);
    pwdEdit = (EditText)findView(R.id.register_pwd_et);
    codeEdit = (EditText)findView(R.id.verification_code_et);
    codeButton = (TextView)findView(R.id.get_verification_code_btn);
    codeButton.setOnClickListener(sendCodeListener);


    // The activity itself is passed as the listener; widgetClick matches btn_sure and starts
    // submitForm.
    sureButton = (Button)findView(R.id.btn_sure);sureButton.setOnClickListener(this);

  }

  @Override
  public void widgetClick(View v) {
    switch (v.getId()) {
     case R.id.btn_sure:
       submitForm();
        break;
   }
  }

  /**
   * On success, shows the server message and closes the screen. Failures show only the toast
   * that BaseObserver.onError raises.
   */
  private void changePassword(String phone, String code, String password, String token) {
    ApiClient.updatePasswordWithVerCode(phone, code, password ,token,
      new BaseObserver<BaseResponse>(this) {
        @Override
        protected void onSuccess(BaseResponse response) {
          a_2.a(response.resMsg);
          ModificationPwdActivity.this.finish();
        }

        @Override
        protected void onFailure(Throwable e) {

        }

        @Override
        protected boolean shouldShowDialog() {
          return false; // 不显示加载对话框
        }
      }
    );
  }


  /**
   * Three checks run in order, and the first failure returns before any countdown or request. For
   * example, a 10-digit number fails the length check, so PhoneUtils is never consulted.
   */
  View.OnClickListener sendCodeListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      String phone = phoneEdit.getText().toString();
      if (TextUtils.isEmpty(phone)) {
        a_2.a("请输入手机号");
        return;
      }
      if (phone.length() != 11) {
        a_2.a("手机格式错误");
        return;
      }
      if (!PhoneUtils.isValidPhone(phone)) {
        a_2.a("请输入正确的手机号码");
        return;
      }

      codeButton.setTextColor(getResources().getColorStateList(R.color.black));
      // The countdown starts before the request, so the button stays disabled for the full 60
      // seconds even if sending the code fails.
      startCountdown();
      sendVerifyCode();
    }
  };


  /**
   * Disabling only changes the enabled state, because the handler overwrites the text on each
   * tick; enabling also restores the label.
   */
  private void setCodeButtonEnabled(boolean enable) {
    if (enable) {
      codeButton.setTextColor(getResources().getColorStateList(R.color.black));
      codeButton.setText("获取验证码");
    }
    codeButton.setEnabled(enable);
  }

  /**
   * Reads the phone field again at send time rather than reusing the value that was checked.
   */
  private void sendVerifyCode() {
    ApiClient.sendVerifyCodeByPhone(phoneEdit.getText().toString(),
      new BaseObserver<ResponseLogin>(this) {
        @Override
        protected void onSuccess(ResponseLogin response) {
          a_2.a(response.resMsg);
        }

        @Override
        protected void onFailure(Throwable e) {
          a_2.a(e.getMessage());
        }

        @Override
        protected boolean shouldShowDialog() {
          return false; // 不显示加载对话框
        }
      });
  }

  /**
   * Validates in a fixed order: phone empty, length 11, PhoneUtils, then password empty,
   * PasswordUtils, then code empty. The first failure passes its message to a_2.a and stops, and
   * the code is only checked for being non-empty.
   */
  private void submitForm() {
    String phone = phoneEdit.getText().toString();
    String password = pwdEdit.getText().toString();
    String code = codeEdit.getText().toString();

    // 验证手机号
    if (TextUtils.isEmpty(phone)) {
      a_2.a("手机号不能为空");
      return;
    }

    if (phone.length() != 11) {
      a_2.a("手机格式错误");
      return;
    }

    if (!PhoneUtils.isValidPhone(phone)) {
      a_2.a("请输入正确的手机号码");
      return;
    }

    if (TextUtils.isEmpty(password)) {
      a_2.a("请输入密码");
      return;
    }

    if (!PasswordUtils.isValidPassword(password)) {
      a_2.a(com.seltavo.yuanwuyou.R.string.login_pwd_str_pw);
      return;
    }

    if (TextUtils.isEmpty(code)) {
      a_2.a("请输入验证码");
      return;
    }

    // 重置密码
    changePassword(phone,code,password, getUserInfo().getToken());

  }

  /**
   * A value above 0 is shown with a trailing "s". For example, after tick 1 it shows "59s", and
   * tick 60 sends 0, which resets countdown to 60, cancels the timer and restores the button.
   */
  private Handler countdownHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what > 0) {
        codeButton.setText(msg.what + "s");
      } else {
        countdown = 60;
        countdownTimer.cancel();
        setCodeButtonEnabled(true);
      }
      return true;
    }
  });

  private void startCountdown() {
    setCodeButtonEnabled(false);
    // A fresh Timer is created for each countdown, because java.util.Timer cannot schedule again
    // after cancel.
    countdownTimer = new Timer();
    countdownTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        countdown--;
        countdownHandler.sendEmptyMessage(countdown);
      }
    }, 0, 1000); //循环计时，这里为每秒钟
  }

  @Override
  protected void onDestroy() {
    // Cancelling the timer and clearing queued messages stops ticks from reaching codeButton after
    // the screen is destroyed.
    countdownTimer.cancel();
    countdownHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }


}
