/*
 * Tests the account screens end to end. Each test starts from freshApp's cleared static state,
 * builds real activities with Robolectric, fills fields with type, and clicks with tap. next()
 * follows each screen's started intent, asserting the target class before opening it. Changes made
 * on the server are confirmed by logging in again with logIn, or by polling StandInServer with
 * Ui.waitUntil. Tests that change a seeded account set changesSeed, and restoreSeed then restarts
 * the server after the test. The static helpers play the gallery, camera app and ID-card camera by
 * feeding results to the screens' pending startActivityForResult calls.
 */
package com.seltavo.yuanwuyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.AlertDialog;

import androidx.core.content.FileProvider;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.*;
import com.seltavo.yuanwuyou.ui.fragment.MyFragment;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test per account job, each driving the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    /** Set by tests that change a seeded account, so the next test finds the seed again. */
    private boolean changesSeed;

    /**
     * Runs before every test, so no test depends on what another left behind in static fields.
     */
    @Before
    public void setUp() throws Exception {
        freshApp();
    }

    /**
     * Starts the servers and forgets what static fields keep from an earlier test (each test has
     * its own application): the stored user, FileProvider's roots and the screens' shared toast.
     */
    static void freshApp() throws Exception {
        StandInServer.ensureRunning();
        QuanOKApplication.userInfo = null;
        // FileProvider's private static cache is reached by reflection. If that field name
        // changes, getDeclaredField throws and every test fails here in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Clears the static toast kept by BaseActivity, which would otherwise belong to the
        // previous test's application.
        Field toast = BaseActivity.class.getDeclaredField("sToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    @After
    public void restoreSeed() {
        // Only flagged tests trigger a restart, so any test that edits an account must set
        // changesSeed before its first change.
        if (changesSeed) {
            StandInServer.restart();
        }
    }

    /**
     * setText replaces the field's text at once, without key events.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view; screens drop a second click on the same screen within a second. */
    static void tap(Activity screen, int id) {
        try {
            // 1001ms puts each tap just past the one-second window in which a second click is
            // dropped.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
        Ui.waitUntil("click handled", () -> true);
    }

    /** Taps the screen's send-code view and returns the new code the server "sent" to the target. */
    static String requestCode(Activity screen, int id, String target) {
        // The old code is recorded first so that a code from an earlier request is not mistaken
        // for the new one; the null check covers a target with no code yet.
        String old = StandInServer.code(target);
        tap(screen, id);
        Ui.waitUntil("code for " + target, () -> StandInServer.code(target) != null && !StandInServer.code(target).equals(old));
        return StandInServer.code(target);
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the given one started last, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the oldest unread started intent, so calling next twice reads two successive
        // launches.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent, type);
    }

    /** Logs the given account in through the password screen; false when the server refuses. */
    static boolean logIn(String user, String password) {
        // The stored user is cleared first so that success is judged only by the screen finishing.
        QuanOKApplication.userInfo = null;
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        type(login, R.id.login_tel_et, user);
        type(login, R.id.login_pwd_et, password);
        login.findViewById(R.id.login_btn).performClick();
        // Either outcome ends the wait: finishing means the server accepted, and a visible error
        // view means it refused.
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
        // The fragment appears only after the tab click is processed; Ui.text ends the name view's
        // text with a newline.
        Ui.waitUntil("my tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyFragment && Ui.text(f.getView().findViewById(R.id.tv_view_name)).equals("test\n")));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.btn_exit);
        assertNull(QuanOKApplication.getInstance().getUserInfo());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logInWithSmsCode() {
        LoginPwdActivity gate = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        tap(gate, R.id.tv_verification_login);
        LoginActivity login = next(gate, LoginActivity.class);
        type(login, R.id.login_tel_et, "13800138000");
        // The number is typed before requestCode runs, so the screen sends the code request for
        // that number.
        type(login, R.id.verification_code_et, requestCode(login, R.id.get_verification_code_btn, "13800138000"));
        tap(login, R.id.login_btn);
        Ui.waitUntil("login", () -> QuanOKApplication.getInstance().getUserInfo() != null);
        assertEquals("13800138000", QuanOKApplication.getInstance().getUserInfo().getTel());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogsInAndOffersProfile() {
        LoginPwdActivity gate = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        tap(gate, R.id.tv_right);
        RegisterActivity reg = next(gate, RegisterActivity.class);
        type(reg, R.id.et_user_name, "newbie");
        type(reg, R.id.et_user_pwd, "abc123");
        type(reg, R.id.et_user_pwd_again, "abc123");
        tap(reg, R.id.btn_next);
        // btn_next moves to the second step, which holds the phone and code fields.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_sure).getVisibility());
        type(reg, R.id.register_tel_et, "13900000001");
        type(reg, R.id.verification_code_et, requestCode(reg, R.id.get_verification_code_btn, "13900000001"));
        tap(reg, R.id.service_view);
        WebViewActivity terms = next(reg, WebViewActivity.class);
        // The terms link must load the registration protocol page in the web view.
        assertEquals("http://c.shop.example/registerProtocol", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        // The agreement box is ticked before registering.
        reg.findViewById(R.id.agree_checkbox).performClick();
        tap(reg, R.id.register_btn);
        Ui.waitUntil("registered and logged in", () -> QuanOKApplication.getInstance().getUserInfo() != null);
        assertEquals("newbie", QuanOKApplication.getInstance().getUserInfo().getUsername());
        // After registering, the latest dialog must offer profile completion.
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
        // The screen finishes on success; logging in with the new password then proves the server
        // stored it.
        Ui.waitUntil("reset", reset::isFinishing);
        assertTrue(logIn("lisi", "newpass1"));
    }

    @Test
    public void forgottenPasswordWithCodeScreenAndPhoneTab() {
        changesSeed = true;
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        // A four-digit entry on the code screen leads on to ForgetActivity.
        type(code, R.id.ed_passwordinputview, "1234");
        tap(code, R.id.next_btn);
        ForgetActivity forget = next(code, ForgetActivity.class);
        type(forget, R.id.login_tel_et, "13900139000");
        type(forget, R.id.verification_code_et, requestCode(forget, R.id.get_verification_code_btn, "13900139000"));
        // The same button is pressed twice: the first press reveals the new-password fields, and
        // the second submits them.
        tap(forget, R.id.login_btn_tel);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.view_next_new_pwd_et).getVisibility());
        type(forget, R.id.new_pwd_et, "newpass2");
        type(forget, R.id.new_again_pwd_et, "newpass2");
        tap(forget, R.id.login_btn_tel);
        // Each attempt builds a new login screen, and attempts repeat until the server accepts the
        // new password.
        Ui.waitUntil("password reset on the server", () -> logIn("lisi", "newpass2"));

        // The email tab is on the same screen, so tap's delay also separates this click from the
        // earlier ones.
        tap(forget, R.id.view_email);
        type(forget, R.id.login_email_et, "test@example.com");
        tap(forget, R.id.login_btn_email);
        Ui.waitUntil("reset mail sent", () -> forget.findViewById(R.id.view_email_text).getVisibility() == View.VISIBLE);
        assertEquals("test@example.com", ((TextView) forget.findViewById(R.id.view_email_tv)).getText().toString());
        // The server must have recorded a code for the email address.
        assertNotNull(StandInServer.code("test@example.com"));
    }

    @Test
    public void bindEmailFromAccountSecurity() {
        changesSeed = true;
        Session.logIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        tap(security, R.id.view_email);
        BindingEmailActivity bind = next(security, BindingEmailActivity.class);
        type(bind, R.id.et_email, "new@example.com");
        type(bind, R.id.verification_code_et, requestCode(bind, R.id.get_verification_code_btn, "new@example.com"));
        tap(bind, R.id.btn_replace);
        Ui.waitUntil("bound", bind::isFinishing);
        // The app's stored user must be updated, not just the server's copy.
        assertEquals("new@example.com", QuanOKApplication.getInstance().getUserInfo().getEmail());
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
        // The replace screen must show the account's current number.
        assertTrue(Ui.text(replace.getWindow().getDecorView()).contains("13800138000"));
        type(replace, R.id.et_phone, "13611112222");
        type(replace, R.id.verification_code_et, requestCode(replace, R.id.get_verification_code_btn, "13611112222"));
        tap(replace, R.id.btn_replace);
        Ui.waitUntil("changed", replace::isFinishing);
        assertEquals("13611112222", QuanOKApplication.getInstance().getUserInfo().getTel());
        // The new number must work as a login name with the unchanged seeded password.
        assertTrue(logIn("13611112222", "123456"));
    }

    /** A small real PNG picture in the app's cache, as a gallery or camera would hand over. */
    static File picture(String name) throws Exception {
        // Writes a black 40x30 PNG with ImageIO, replacing any earlier file of that name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Plays the camera app for a capture the screen started: writes a picture where it asked. */
    static void takePictureFor(Activity screen) throws Exception {
        // The screen's requested output URI path is resolved under the files directory. The
        // picture is written there, and RESULT_OK is returned with no data, as camera apps do when
        // given EXTRA_OUTPUT.
        IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(picture("shot.png").toPath(), new File(screen.getFilesDir(), output.getPath()).toPath());
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** Plays the ID-card camera for the capture the screen asked for: answers with result 17 and the picture's path. */
    static void takeIdCardPictureFor(Activity screen, String name) throws Exception {
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picture's path travels under IDCardCamera.IMAGE_PATH with result code 17.
        shadowOf(screen).receiveResult(capture, 17, new Intent().putExtra(IDCardCamera.IMAGE_PATH, picture(name).getPath()));
    }

    /** Makes the camera app and its permission present, as on a phone. */
    static void haveCamera() {
        // Grants the permissions and registers an activity for ACTION_IMAGE_CAPTURE, so screens
        // that check for a camera find one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void editProfileFromSettings() {
        changesSeed = true;
        Session.logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.view_edit_data);
        EditDataActivity edit = next(setting, EditDataActivity.class);
        type(edit, R.id.view_et_nickname, "新昵称");
        type(edit, R.id.view_ed_hobby, "登山");
        tap(edit, R.id.view_sex);
        // Picks the second item in the sex dialog; the assertion below expects the matching value.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        tap(edit, R.id.tv_right);
        Ui.waitUntil("saved", edit::isFinishing);
        // Logs in again to reload the user with the values the server saved.
        assertTrue(logIn("test", "123456"));
        UserInfo saved = QuanOKApplication.getInstance().getUserInfo();
        assertEquals("新昵称|登山|女", saved.getNickname() + "|" + saved.getHobby() + "|" + saved.getSex());
    }

    @Test
    public void changeAvatarUploadsThePictureAndStoresItsName() throws Exception {
        changesSeed = true;
        Session.logIn();
        // Starting MainActivity fetches the storage credentials into shared preferences; the
        // avatar upload needs them, so the test waits for the key.
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.waitUntil("storage credentials", () -> !new SharedPrefsHelper(RuntimeEnvironment.getApplication()).getString("oss_accessKeyId").isEmpty());
        haveCamera();
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        tap(edit, R.id.view_head_img);
        // The photo button in the popup starts the gallery request answered below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("pick.png"))));
        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        // The crop request is run as a real ClipImageActivity, and its result intent is then
        // handed back to the editing screen.
        ClipImageActivity clip = start(crop.intent, ClipImageActivity.class);
        tap(clip, R.id.btn_ok);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // The stored avatar name must start with "clip_", the prefix of the cropped file.
        Ui.waitUntil("avatar stored", () -> QuanOKApplication.getInstance().getUserInfo().getTouxiang().startsWith("clip_"));
        String name = QuanOKApplication.getInstance().getUserInfo().getTouxiang();
        // Fetches the uploaded object by its stored name from the storage host and expects HTTP
        // 200.
        HttpURLConnection stored = (HttpURLConnection) new URL("http://bucket-shanghai-dev.oss-cn-shanghai.aliyuncs.com/" + name).openConnection();
        assertEquals(200, stored.getResponseCode());
    }

    @Test
    public void personalCertificationTakesThePhotosAndFetchesUploadAccess() throws Exception {
        Session.logIn();
        haveCamera();
        RealNameCertificationActivity choose = Robolectric.buildActivity(RealNameCertificationActivity.class).setup().get();
        tap(choose, R.id.ll_personal);
        CertificationPersonalActivity personal = next(choose, CertificationPersonalActivity.class);
        tap(personal, R.id.cd_upload_positive);
        // The front photo comes from the ID-card camera and the handheld photo from the camera
        // app.
        takeIdCardPictureFor(personal, "front.png");
        tap(personal, R.id.cd_upload_handheld);
        takePictureFor(personal);
        assertNotNull(((ImageView) personal.findViewById(R.id.img_positive)).getDrawable());
        assertNotNull(((ImageView) personal.findViewById(R.id.img_handheld)).getDrawable());
        tap(personal, R.id.btn_certification);
        // A success toast shows that the upload access was fetched.
        Ui.waitUntil("upload access", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // The result screen is opened directly with certificationType 1 and must show the passed
        // message.
        RealNamePersonalSubmitActivity passed = start(new Intent().putExtra("certificationType", 1), RealNamePersonalSubmitActivity.class);
        assertTrue(Ui.text(passed.getWindow().getDecorView()).contains("认证通过！"));
    }

    @Test
    public void enterpriseCertificationUploadsFormAndPhotos() throws Exception {
        changesSeed = true;
        Session.logIn();
        haveCamera();
        RealNameCertificationActivity choose = Robolectric.buildActivity(RealNameCertificationActivity.class).setup().get();
        tap(choose, R.id.ll_enterprise);
        CertificationEnterpriseActivity company = next(choose, CertificationEnterpriseActivity.class);
        type(company, R.id.et_name, "示例科技有限公司");
        type(company, R.id.et_card, "91330100MA2ABCDE1X");
        type(company, R.id.et_fr_name, "张三");
        type(company, R.id.et_fr_card, "330102199001011234");
        company.findViewById(R.id.btn_certification).performClick();
        company.findViewById(R.id.cd_upload_license).performClick();
        takePictureFor(company);
        company.findViewById(R.id.cd_upload_positive).performClick();
        takeIdCardPictureFor(company, "front.png");
        company.findViewById(R.id.cd_upload_reverse).performClick();
        takeIdCardPictureFor(company, "back.png");
        company.findViewById(R.id.btn_certification_next).performClick();
        // Waits until the result view replaces the form.
        Ui.waitUntil("result page", () -> company.findViewById(R.id.tv_name_value) != null);
        assertTrue(Ui.text(company.getWindow().getDecorView()).contains("示例科技有限公司"));
        // -1 is the certification state the app stores after this submission.
        assertEquals(-1, QuanOKApplication.getInstance().getUserInfo().getStateAtc());

        // Opening the submitted screen with certificationType -1 must show the under-review
        // message.
        Intent status = new Intent().putExtra("certificationType", -1);
        RealNameEnterpriseSubmitActivity submitted = start(status, RealNameEnterpriseSubmitActivity.class);
        assertTrue(Ui.text(submitted.getWindow().getDecorView()).contains("认证资料提交成功！\n我们将在2个工作日被完成您的资料审核"));
    }

    @Test
    public void settingsLeadToAboutUsFunctionsAndPrivacy() {
        Session.logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.view_about_us);
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        // This view in AboutUsActivity opens the privacy statement page in the web view.
        about.findViewById(R.id.view_edit_data).performClick();
        WebViewActivity web = next(about, WebViewActivity.class);
        assertEquals("http://app.example/privacyStatement", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        tap(setting, R.id.view_function);
        FunctionActivity function = next(setting, FunctionActivity.class);
        function.findViewById(R.id.toggle_btn_picture).performClick();
        // Toggling the picture switch must store network_status as true.
        assertTrue(new SharedPrefsHelper(function).getBoolean("network_status"));
        function.findViewById(R.id.view_clean_Data).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog clears the cache; the size label then reads "0.0K".
        Ui.waitUntil("cache cleared", () -> "0.0K".equals(((TextView) function.findViewById(R.id.tv_Data)).getText().toString()));

        tap(setting, R.id.view_privacy);
        next(setting, PrivacyActivity.class);
    }

    @Test
    public void login2OpensTheShop() {
        Login2Activity login2 = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // A plain click opens MainActivity without any credentials.
        login2.findViewById(R.id.login_btn).performClick();
        next(login2, MainActivity.class);
    }

    @Test
    public void developerMenuAndSidePanel() {
        MyFragmentActivity menu = Robolectric.buildActivity(MyFragmentActivity.class).setup().get();
        tap(menu, R.id.tv_certification);
        next(menu, RealNameCertificationActivity.class);

        MenuTestActivity panel = Robolectric.buildActivity(MenuTestActivity.class).setup().get();
        View left = panel.findViewById(R.id.leftImage);
        // The left panel starts at a -150 left margin; btnBack01 stretches it to MATCH_PARENT and
        // btnBack restores the margin.
        assertEquals(-150, ((ViewGroup.MarginLayoutParams) left.getLayoutParams()).leftMargin);
        panel.findViewById(R.id.btnBack01).performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, left.getLayoutParams().width);
        panel.findViewById(R.id.btnBack).performClick();
        assertEquals(-150, ((ViewGroup.MarginLayoutParams) left.getLayoutParams()).leftMargin);
    }
}
