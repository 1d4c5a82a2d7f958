/*
 * Checks the account screens' own input checks and the server's refusals, under Robolectric. Each
 * test builds its activity, fills fields with AccountJobsTest's type helper, presses buttons with
 * tap, and reads the outcome from the latest toast or from a visible error TextView. setUp starts
 * every test from AccountJobsTest.freshApp. The tests that reach the server wait on Ui.waitUntil
 * for the answering toast rather than reading it at once.
 */
package com.seltavo.yuanwuyou.account;

import static com.seltavo.yuanwuyou.account.AccountJobsTest.requestCode;
import static com.seltavo.yuanwuyou.account.AccountJobsTest.tap;
import static com.seltavo.yuanwuyou.account.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.ForgetActivity;
import com.seltavo.yuanwuyou.ui.activity.LoginActivity;
import com.seltavo.yuanwuyou.ui.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks and refusals the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    @Before
    public void setUp() throws Exception {
        AccountJobsTest.freshApp();
    }

    /**
     * Returns the text only while the view is VISIBLE and "" otherwise, so a message left in a
     * hidden error view never counts as shown.
     */
    private static String shown(TextView view) {
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void registerChecksNameAndPasswordsBeforeThePhoneStep() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_user_pwd, "abc123");
        type(reg, R.id.et_user_pwd_again, "abc123");
        // With only the passwords typed and the name still empty, the next button stays disabled,
        // so no case below can reach the phone step by accident.
        assertFalse(reg.findViewById(R.id.btn_next).isEnabled());
        // Each row is name, password, repeat and expected toast: "abc" has 3 characters, under the
        // 4 minimum; the 19-letter name is over 18; "abc123" and "abc124" differ; and "abc" as a
        // password is under 6.
        String[][] cases = {{"abc", "abc123", "abc123", "用户名不能小于4位"},
                {"abcdefghijklmnopqrs", "abc123", "abc123", "用户名不能大于18位"}, {"newuser", "abc123", "abc124", "密码不一致"},
                {"newuser", "abc", "abc", "密码为6-20位字母或数字"}};
        for (String[] c : cases) {
            type(reg, R.id.et_user_name, c[0]);
            type(reg, R.id.et_user_pwd, c[1]);
            type(reg, R.id.et_user_pwd_again, c[2]);
            tap(reg, R.id.btn_next);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // ll_sure staying GONE shows that a refused row never moved on to the phone step.
            assertEquals(View.GONE, reg.findViewById(R.id.ll_sure).getVisibility());
        }
    }

    @Test
    public void registerRefusesWrongCodeAndUncheckedTerms() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_user_name, "another");
        type(reg, R.id.et_user_pwd, "abc123");
        type(reg, R.id.et_user_pwd_again, "abc123");
        tap(reg, R.id.btn_next);
        type(reg, R.id.register_tel_et, "13900000002");
        String code = requestCode(reg, R.id.get_verification_code_btn, "13900000002");
        // The code toast must arrive before the code is typed, so that the later toasts cannot be
        // mistaken for it.
        Ui.waitUntil("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.verification_code_et, code);
        tap(reg, R.id.register_btn);
        // The terms are checked before the code: even the real code is refused with this toast
        // while the box is unchecked.
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.agree_checkbox).performClick();
        // Picks a code sure to differ from the one sent: "1111" if that was "0000", else "0000".
        type(reg, R.id.verification_code_et, code.equals("0000") ? "1111" : "0000");
        tap(reg, R.id.register_btn);
        Ui.waitUntil("refusal", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves no user stored in the application.
        assertNull(QuanOKApplication.getInstance().getUserInfo());
    }

    @Test
    public void smsLoginChecksCodeLengthAndRefusesUnknownPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView error = login.findViewById(R.id.code_error);
        type(login, R.id.login_tel_et, "13800138000");
        // "12345" has five digits, so the screen's length check fails before any request; the next
        // try uses four digits, which pass it and reach the server.
        type(login, R.id.verification_code_et, "12345");
        tap(login, R.id.login_btn);
        assertEquals("请输入正确的验证码", shown(error));
        type(login, R.id.login_tel_et, "13512345678");
        type(login, R.id.verification_code_et, "1234");
        tap(login, R.id.login_btn);
        Ui.waitUntil("refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgetRefusesNewPasswordsThatDiffer() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.login_tel_et, "13900139000");
        type(forget, R.id.verification_code_et, "1234");
        // The same button serves both steps: this tap submits phone and code, and the next submits
        // the two new passwords.
        tap(forget, R.id.login_btn_tel);
        type(forget, R.id.new_pwd_et, "newpass1");
        type(forget, R.id.new_again_pwd_et, "newpass2");
        tap(forget, R.id.login_btn_tel);
        assertEquals("两次密码不一致", shown(forget.findViewById(R.id.code_error)));
    }
}
