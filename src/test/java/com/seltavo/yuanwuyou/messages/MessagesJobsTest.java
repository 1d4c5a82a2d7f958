/*
 * Drives the app's IM work under Robolectric. Logging in and opening the main screen stores an IM
 * account. Rerunning the application's onCreate then acts as a restart that logs into IM with the
 * stored account, after which the event chat and the message tab are checked. A second test opens
 * the two notice screens and checks their rows, tab switching and row clicks. The tests use
 * Ui.waitUntil for each result that arrives after loading.
 */
package com.seltavo.yuanwuyou.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.MsgUserInfo;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.ActivityDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsRemindActivity;
import com.seltavo.yuanwuyou.ui.activity.InteractiveNoticeActivity;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.fragment.MessageFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Messages jobs: the IM account stored at login, the IM login at the app's next start, the event chat, the notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessagesJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    @Before
    public void servers() {
        // Both tests need StandInServer answering before any login or screen load.
        StandInServer.ensureRunning();
    }

    /** Logs the user in and opens the main screen that login goes on to, which stores the user's IM account. */
    private static MsgUserInfo logInAndOpenMain(String user) {
        Session.logIn(user);
        // Clearing the static field first means the wait below passes only once this login's
        // account is stored, not one left by an earlier login.
        QuanOKApplication.msgUserInfo = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.waitUntil("the IM account", () -> QuanOKApplication.msgUserInfo != null);
        // The account is read back through the application instance, the same way the app's own
        // code gets it.
        return QuanOKApplication.getInstance().getMsgUserInfo();
    }

    @Test
    public void imLogsInAtTheNextStartWithTheStoredAccountAndTheEventChatIsListed() {
        String account = logInAndOpenMain(Session.USER).getAccount();
        // The account must also be saved in shared preferences under "account", which is what the
        // restart below has left to read.
        assertEquals(account, new SharedPrefsHelper(RuntimeEnvironment.getApplication()).getString("account"));
        // A second user gets a different account, so the stored value follows whoever logged in
        // last.
        assertNotEquals(account, logInAndOpenMain("lisi").getAccount());
        // Logging back in as Session.USER leaves that user's account stored before the restart.
        logInAndOpenMain(Session.USER);

        // The app starts again, as a new process that reads what the last one stored.
        QuanOKApplication.msgUserInfo = null;
        // Calling onCreate on the same application object reruns startup with the field cleared,
        // so the IM login can only use the stored account.
        RuntimeEnvironment.getApplication().onCreate();
        // The IM login is seen through a log line from the ImHelper tag that contains LOGINED.
        Ui.waitUntil("IM login", () -> ShadowLog.getLogsForTag("ImHelper").stream().anyMatch(l -> l.msg.contains("LOGINED")));
        // NimUIKit holds the account in lower case, so the stored account is lowered before
        // comparing.
        assertEquals(account.toLowerCase(), NimUIKit.getAccount());

        ActivityDetailsActivity event = Robolectric.buildActivity(ActivityDetailsActivity.class).setup().get();
        event.findViewById(R.id.btn_chat).performClick();
        Ui.waitUntil("the chat", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        Context context = RuntimeEnvironment.getApplication();
        // Started with the launcher intent, as a tap on the app icon would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().visible().get();
        main.findViewById(R.id.message_radiobtn).performClick();
        // The fragment appears after the click, so the test polls for it before reading its list.
        Ui.waitUntil("the message tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageFragment));
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        Ui.waitUntil("the conversations", () -> Ui.text(list).contains("demo_user"));

        // Team messages arriving while the tab is open (the IM stand-in's way of receiving them).
        MsgService messages = NIMClient.getService(MsgService.class);
        // Only the first message mentions this user's account with @. The second mentions someone
        // else.
        messages.saveRecentContact(new RecentContact("team_a", SessionTypeEnum.Team, "@" + account.toLowerCase() + " 今晚开会"));
        messages.saveRecentContact(new RecentContact("team_b", SessionTypeEnum.Team, "@someone 收到"));
        // Waiting for team_b, saved last, means both team rows are in the list.
        Ui.waitUntil("the team rows", () -> Ui.text(list).contains("team_b"));
        String shown = Ui.text(list);
        // The mention tag is put only on the row whose text mentions this account, with the
        // message text on the next line.
        assertTrue(shown, shown.contains("[有人@我] team_a\n@" + account.toLowerCase() + " 今晚开会"));
        assertFalse(shown, shown.contains("[有人@我] team_b"));
    }

    @Test
    public void noticesShowWhatTheScreensBuild() {
        InteractiveNoticeActivity notices = Robolectric.buildActivity(InteractiveNoticeActivity.class).setup().visible().get();
        ViewPager pager = notices.findViewById(R.id.viewpager);
        Ui.waitUntil("the comment rows", () -> Ui.text(pager).contains("暖洋洋"));
        assertTrue(Ui.text(pager).contains("明天的我意气风发.psd"));
        assertEquals(0, pager.getCurrentItem());
        notices.findViewById(R.id.tv_article).performClick();
        // Clicking the article tab moves the pager from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());

        GoodsRemindActivity remind = Robolectric.buildActivity(GoodsRemindActivity.class).setup().visible().get();
        RecyclerView rows = remind.findViewById(R.id.recyclerView);
        // getChildCount counts only laid-out rows, so expecting four relies on the tall screen set
        // in @Config.
        Ui.waitUntil("the reminders", () -> rows.getChildCount() == 4);
        assertTrue(Ui.text(rows.getChildAt(0)).contains("夏季短袖T恤男士圆领宽松BF慵懒风c hic韩版潮流学生落肩半袖体恤.psd"));
        assertTrue(Ui.text(remind.getWindow().getDecorView()).contains("商品交易提醒"));
        rows.getChildAt(1).performClick();
        // Clicking the second reminder row shows its shop name as a toast.
        assertEquals("暖娜娜旗舰店", ShadowToast.getTextOfLatestToast());
    }
}
