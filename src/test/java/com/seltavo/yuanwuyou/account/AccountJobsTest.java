package com.seltavo.yuanwuyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.AccountSecurityActivity;
import com.seltavo.yuanwuyou.ui.activity.BindingEmailActivity;
import com.seltavo.yuanwuyou.ui.activity.ForgetActivity;
import com.seltavo.yuanwuyou.ui.activity.LoginActivity;
import com.seltavo.yuanwuyou.ui.activity.LoginPwdActivity;
import com.seltavo.yuanwuyou.ui.activity.ModificationPwdActivity;
import com.seltavo.yuanwuyou.ui.activity.ReplaceMobileNoActivity;
import com.seltavo.yuanwuyou.ui.activity.ResetPwdActivity;
import com.seltavo.yuanwuyou.ui.activity.VerificationCodeActivity;
import com.seltavo.yuanwuyou.ui.fragment.MyFragment;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.activity.RegisterActivity;
import com.seltavo.yuanwuyou.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One test per account job, each driving the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Set by tests that change a seeded account, so the next test finds the seed again. */
    private boolean changesSeed;

    @Before
    public void setUp() {
        StandInServer.ensureRunning();
        QuanOKApplication.userInfo = null;
    }

    @After
    public void restoreSeed() {
        if (changesSeed) {
            StandInServer.restart();
        }
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view; screens drop a second click on the same screen within a second. */
    static void tap(Activity screen, int id) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
        Ui.waitUntil("click handled", () -> true);
    }

    /** Taps the screen's send-code view and returns the new code the server "sent" to the target. */
    static String requestCode(Activity screen, int id, String target) {
        String old = StandInServer.code(target);
        tap(screen, id);
        Ui.waitUntil("code for " + target, () -> StandInServer.code(target) != null && !StandInServer.code(target).equals(old));
        return StandInServer.code(target);
    }

    /** Opens the screen the given one started last, with the intent it used. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the given account in through the password screen; false when the server refuses. */
    static boolean logIn(String user, String password) {
        QuanOKApplication.userInfo = null;
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        type(login, R.id.login_tel_et, user);
        type(login, R.id.login_pwd_et, password);
        login.findViewById(R.id.login_btn).performClick();
        Ui.waitUntil("login answer", () -> login.isFinishing() || login.findViewById(R.id.pw_error).getVisibility() == View.VISIBLE);
        return login.isFinishing();
    }

    @Test
    public void logInWithPasswordShowsUserOnMyTabAndLogOutForgetsIt() {
        Session.logIn();
        assertEquals("test", QuanOKApplication.getInstance().getUserInfo().getUsername());
        assertTrue(Session.token().length() > 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my_radiobtn).performClick();
        Ui.waitUntil("my tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyFragment && Ui.text(f.getView().findViewById(R.id.tv_view_name)).equals("test\n")));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.btn_exit);
        assertNull(QuanOKApplication.getInstance().getUserInfo());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logInWithSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_tel_et, "13800138000");
        type(login, R.id.verification_code_et, requestCode(login, R.id.get_verification_code_btn, "13800138000"));
        tap(login, R.id.login_btn);
        Ui.waitUntil("login", () -> QuanOKApplication.getInstance().getUserInfo() != null);
        assertEquals("13800138000", QuanOKApplication.getInstance().getUserInfo().getTel());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogsInAndOffersProfile() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_user_name, "newbie");
        type(reg, R.id.et_user_pwd, "abc123");
        type(reg, R.id.et_user_pwd_again, "abc123");
        tap(reg, R.id.btn_next);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_sure).getVisibility());
        type(reg, R.id.register_tel_et, "13900000001");
        type(reg, R.id.verification_code_et, requestCode(reg, R.id.get_verification_code_btn, "13900000001"));
        reg.findViewById(R.id.agree_checkbox).performClick();
        tap(reg, R.id.register_btn);
        Ui.waitUntil("registered and logged in", () -> QuanOKApplication.getInstance().getUserInfo() != null);
        assertEquals("newbie", QuanOKApplication.getInstance().getUserInfo().getUsername());
        assertTrue(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("完善资料"));
    }

    @Test
    public void forgottenPasswordFromLoginScreen() {
        changesSeed = true;
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        tap(login, R.id.tv_forget_pwd);
        ResetPwdActivity reset = next(login, ResetPwdActivity.class);
        type(reset, R.id.register_tel_et, "13900139000");
        type(reset, R.id.verification_code_et, requestCode(reset, R.id.get_verification_code_btn, "13900139000"));
        type(reset, R.id.et_new_pwd, "newpass1");
        type(reset, R.id.et_new_pwd_again, "newpass1");
        tap(reset, R.id.btn_sure);
        Ui.waitUntil("reset", reset::isFinishing);
        assertTrue(logIn("lisi", "newpass1"));
    }

    @Test
    public void forgottenPasswordWithCodeScreenAndPhoneTab() {
        changesSeed = true;
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        type(code, R.id.ed_passwordinputview, "1234");
        tap(code, R.id.next_btn);
        ForgetActivity forget = next(code, ForgetActivity.class);
        type(forget, R.id.login_tel_et, "13900139000");
        type(forget, R.id.verification_code_et, requestCode(forget, R.id.get_verification_code_btn, "13900139000"));
        tap(forget, R.id.login_btn_tel);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.view_next_new_pwd_et).getVisibility());
        type(forget, R.id.new_pwd_et, "newpass2");
        type(forget, R.id.new_again_pwd_et, "newpass2");
        tap(forget, R.id.login_btn_tel);
        Ui.waitUntil("password reset on the server", () -> logIn("lisi", "newpass2"));
    }

    @Test
    public void bindEmailFromAccountSecurity() {
        Session.logIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        tap(security, R.id.view_email);
        BindingEmailActivity bind = next(security, BindingEmailActivity.class);
        type(bind, R.id.et_email, "new@example.com");
        type(bind, R.id.verification_code_et, requestCode(bind, R.id.get_verification_code_btn, "new@example.com"));
        tap(bind, R.id.btn_replace);
        Ui.waitUntil("bound", bind::isFinishing);
        assertEquals("new@example.com", QuanOKApplication.getInstance().getUserInfo().getEmail());
        changesSeed = true;
    }

    @Test
    public void changePasswordFromAccountSecurity() {
        changesSeed = true;
        Session.logIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        tap(security, R.id.view_pwd);
        ModificationPwdActivity change = next(security, ModificationPwdActivity.class);
        type(change, R.id.register_tel_et, "13800138000");
        type(change, R.id.verification_code_et, requestCode(change, R.id.get_verification_code_btn, "13800138000"));
        type(change, R.id.register_pwd_et, "changed9");
        tap(change, R.id.btn_sure);
        Ui.waitUntil("changed", change::isFinishing);
        assertTrue(logIn("test", "changed9"));
    }

    @Test
    public void changeMobileFromAccountSecurity() {
        changesSeed = true;
        Session.logIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        tap(security, R.id.view_tel);
        ReplaceMobileNoActivity replace = next(security, ReplaceMobileNoActivity.class);
        assertTrue(Ui.text(replace.getWindow().getDecorView()).contains("13800138000"));
        type(replace, R.id.et_phone, "13611112222");
        type(replace, R.id.verification_code_et, requestCode(replace, R.id.get_verification_code_btn, "13611112222"));
        tap(replace, R.id.btn_replace);
        Ui.waitUntil("changed", replace::isFinishing);
        assertEquals("13611112222", QuanOKApplication.getInstance().getUserInfo().getTel());
        assertTrue(logIn("13611112222", "123456"));
    }
}
