package com.seltavo.yuanwuyou.base.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** The 60 s wait before a verification code may be asked for again, counted down on the button that asks. */
public final class CodeCountdown extends CountDownTimer {
    private final TextView button;

    public CodeCountdown(TextView button) {
        super(60000, 1000);
        this.button = button;
        button.setEnabled(false);
    }

    @Override
    public void onTick(long left) {
        button.setText(left / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setEnabled(true);
    }
}
