package com.seltavo.yuanwuyou.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.GoodsRemindActivity;
import com.seltavo.yuanwuyou.ui.activity.InteractiveNoticeActivity;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.fragment.MessageFragment;
import com.seltavo.yuanwuyou.wyyx.mymessage.GuessAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The Messages jobs, with an IM account and IM token stored before the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagesJobsTest.AppWithImAccount.class, qualifiers = "w400dp-h2000dp")
public class MessagesJobsTest {

    /** The app, started after an earlier session left its IM account and token in the prefs. */
    public static class AppWithImAccount extends QuanOKApplication {
        @Override
        public void onCreate() {
            SharedPrefsHelper prefs = new SharedPrefsHelper(this);
            prefs.putString("account", "Mia_01");
            prefs.putString("imToken", "im-token-1");
            super.onCreate();
        }
    }

    @Before
    public void servers() {
        StandInServer.ensureRunning();
    }

    @Test
    public void imLogsInFromTheStoredAccountAndParsesCustomMessages() throws Exception {
        Ui.waitUntil("IM login", () -> ShadowLog.getLogsForTag("ImHelper").stream().anyMatch(l -> l.msg.contains("LOGINED")));
        assertEquals("mia_01", NimUIKit.getAccount());
        Field field = MsgService.class.getDeclaredField("attachmentParser");
        field.setAccessible(true);
        MsgAttachmentParser parser = (MsgAttachmentParser) field.get(NIMClient.getService(MsgService.class));
        GuessAttachment guess = (GuessAttachment) parser.parse("{\"type\":1,\"data\":{\"value\":2}}");
        assertEquals(GuessAttachment.Guess.Jiandao, guess.getValue());
    }

    @Test
    public void messageTabListsConversationsAndMarksTeamMessagesThatMentionTheUser() {
        Context context = RuntimeEnvironment.getApplication();
        // What ActivityDetailsActivity's chat button does after its IM login.
        NimUIKit.startP2PSession(context, "demo_user", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().visible().get();
        main.findViewById(R.id.message_radiobtn).performClick();
        Ui.waitUntil("the message tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageFragment));
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        Ui.waitUntil("the conversations", () -> list.getChildCount() > 0);
        assertTrue(Ui.text(list).contains("demo_user"));

        // Team messages arriving while the tab is open (the IM stand-in's way of receiving them).
        MsgService messages = NIMClient.getService(MsgService.class);
        messages.saveRecentContact(new RecentContact("team_a", SessionTypeEnum.Team, "@mia_01 今晚开会"));
        messages.saveRecentContact(new RecentContact("team_b", SessionTypeEnum.Team, "@someone 收到"));
        Ui.waitUntil("the team rows", () -> Ui.text(list).contains("team_b"));
        String shown = Ui.text(list);
        assertTrue(shown, shown.contains("[有人@我] team_a\n@mia_01 今晚开会"));
        assertFalse(shown, shown.contains("[有人@我] team_b"));
    }

    @Test
    public void noticesShowWhatTheScreensBuild() {
        InteractiveNoticeActivity notices = Robolectric.buildActivity(InteractiveNoticeActivity.class).setup().visible().get();
        ViewPager pager = notices.findViewById(R.id.viewpager);
        Ui.waitUntil("the comment rows", () -> Ui.text(pager).contains("暖洋洋"));
        assertEquals(0, pager.getCurrentItem());
        notices.findViewById(R.id.tv_article).performClick();
        assertEquals(1, pager.getCurrentItem());

        GoodsRemindActivity remind = Robolectric.buildActivity(GoodsRemindActivity.class).setup().visible().get();
        RecyclerView rows = remind.findViewById(R.id.recyclerView);
        Ui.waitUntil("the reminders", () -> rows.getChildCount() == 4);
        assertTrue(Ui.text(remind.getWindow().getDecorView()).contains("商品交易提醒"));
        rows.getChildAt(1).performClick();
        assertEquals("暖娜娜旗舰店", ShadowToast.getTextOfLatestToast());
    }
}
