/*
 * Runs a verification-code step. Tapping the code label starts a 60-second countdown on it; the
 * user then types the code and moves on to ForgetActivity. A java.util.Timer ticks once a second
 * on its own thread and posts the seconds left to countdownHandler, which updates the label on the
 * main thread; at zero, the handler resets the counter and re-enables the label. A TextWatcher
 * enables the next button only while the input is non-empty.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.view.PasswordInputView;

import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeActivity extends BaseActivity {

    private PasswordInputView ed_passwordinputview;
    private TextView tv_code;
    private TextView tv_code_text;
    private TextView tv_clean;
    private Button next_btn;
    /**
     * Seconds left. The timer thread decrements it, and the handler resets it to 60 on the main
     * thread when the countdown ends.
     */
    public int countdownSeconds = 60;
    /**
     * Replaced by a new Timer each time a countdown starts, because a cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    public Timer countdownTimer = new Timer();
    /**
     * Created as the activity is constructed, on the main thread, so its messages run where the
     * views may be touched.
     */
    private Handler countdownHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // msg.what carries the seconds left. Values from 59 down to 1 are shown, for example
            // as "59s", and 0 ends the countdown.
            if (msg.what > 0) {
                tv_code.setText(msg.what + "s");
            } else {
                // Reset before re-enabling the label, so the next countdown starts from 60 again.
                countdownSeconds = 60;
                countdownTimer.cancel();
                setGetCodeState(true);
            }
            return true;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected void initView() {
        tv_code = (TextView) findView(R.id.tv_code);
        tv_code.setOnClickListener(getCodeClickListener);

        tv_code_text = (TextView) findView(R.id.tv_code_text);

        tv_clean = (TextView) findView(R.id.tv_clean);
        tv_clean.setOnClickListener(this);

        ed_passwordinputview = (PasswordInputView) findView(R.id.ed_passwordinputview);
        ed_passwordinputview.addTextChangedListener(new CodeTextWatcher());

        LinearLayout tv_show_error = (LinearLayout) findView(R.id.tv_show_error);

        next_btn = (Button) findView(R.id.next_btn);
        // Starts disabled to match the empty input; CodeTextWatcher toggles it after that.
        next_btn.setEnabled(false);
        next_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Handles the views registered with this in initView: one clears the input and the other
        // runs the next-step check.
        switch (v.getId()) {
            case R.id.tv_clean:
                // Clearing the text also triggers CodeTextWatcher, which disables the next button
                // again.
                ed_passwordinputview.setText("");
                break;
            case R.id.next_btn:
                onNextClick();
                return;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread and drops queued ticks, so no message reaches tv_code after the
        // activity is destroyed.
        countdownTimer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    View.OnClickListener getCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Turns the label red and shows the helper text while the countdown runs;
            // setGetCodeState(true) undoes both once the count reaches zero.
            VerificationCodeActivity.this.tv_code
                    .setTextColor(VerificationCodeActivity.this.getResources()
                            .getColorStateList(R.color.text_red));
            VerificationCodeActivity.this.tv_code_text.setVisibility(View.VISIBLE);
            startCountdown();
        }
    };

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clean:
                ed_passwordinputview.setText("");
                break;
            case R.id.next_btn:
                onNextClick();
                return;
            default:
                break;
        }
    }

    /**
     * 设置获取验证码按钮是否可点击
     */
    private void setGetCodeState(boolean enabled) {
        // Only enabling restores the color and the label text and hides the helper. Disabling just
        // blocks further taps, so the countdown text stays in place.
        if (enabled) {
            tv_code
                    .setTextColor(getResources().getColorStateList(R.color.colorPrimary));
            tv_code.setText("获取验证码");
            tv_code_text.setVisibility(View.GONE);
        }
        tv_code.setEnabled(enabled);
    }

    private void onNextClick() {
        String code_str = ed_passwordinputview.getText().toString();

        // Only emptiness is checked; any non-empty input leads to ForgetActivity.
        if (TextUtils.isEmpty(code_str)) {
            showToast("请输入验证码");
            return;
        }

        startActivity(new Intent(VerificationCodeActivity.this, ForgetActivity.class));
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The label is disabled first, so a second tap cannot start another timer while this
        // countdown runs.
        setGetCodeState(false);
        countdownTimer = new Timer();
        // With a delay of 0 and a period of 1000ms, the first tick fires at once. The label shows
        // 59s right away and reaches 0 about 59 seconds later.
        countdownTimer.schedule(new TimerTask() { // 定时器实现倒计时
            @Override
            public void run() {
                countdownSeconds--; // 倒计时s-1
                countdownHandler.sendEmptyMessage(countdownSeconds); // 更新主线程中的ui
            }
        }, 0, 1000);
    }

    class CodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Non-empty text enables the button with the dark background; empty text turns the
            // background gray and disables the button.
            if (!TextUtils.isEmpty(charSequence.toString())) {
                VerificationCodeActivity.this.next_btn.setEnabled(true);
                VerificationCodeActivity.this.next_btn.setBackgroundResource(R.drawable.bg_rectangular_darkgray);
                VerificationCodeActivity.this.next_btn.setTextColor(VerificationCodeActivity.this
                        .getResources().getColorStateList(R.color.white));
            } else {
                VerificationCodeActivity.this.next_btn.setBackgroundResource(R.drawable.bg_rectangular_gray);
                VerificationCodeActivity.this.next_btn.setTextColor(VerificationCodeActivity.this
                        .getResources().getColorStateList(R.color.white));
                VerificationCodeActivity.this.next_btn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
