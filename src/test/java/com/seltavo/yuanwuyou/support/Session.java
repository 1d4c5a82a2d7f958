package com.seltavo.yuanwuyou.support;

import android.widget.EditText;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.ui.activity.LoginPwdActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Logs a seeded user in the way a person does: through the password login screen. */
public final class Session {
    public static final String USER = "test";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    public static void logIn() {
        logIn(USER);
    }

    /** Logs a seeded user in (each has the password PASSWORD). */
    public static void logIn(String user) {
        StandInServer.ensureRunning();
        ActivityController<LoginPwdActivity> login = Robolectric.buildActivity(LoginPwdActivity.class).setup();
        LoginPwdActivity screen = login.get();
        ((EditText) screen.findViewById(R.id.login_tel_et)).setText(user);
        ((EditText) screen.findViewById(R.id.login_pwd_et)).setText(PASSWORD);
        screen.findViewById(R.id.login_btn).performClick();
        Ui.waitUntil("login", screen::isFinishing);
    }

    /** The token that login stored, as the screens read it. */
    public static String token() {
        return new com.seltavo.yuanwuyou.base.util.SharedPrefsHelper(QuanOKApplication.getInstance()).getString("TOKEN");
    }
}
