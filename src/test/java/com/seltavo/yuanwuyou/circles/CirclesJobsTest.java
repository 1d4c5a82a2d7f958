/*
 * Tests that open each circle screen directly from an intent, click through it, and check the
 * shown text, row counts, dialogs, toasts and the screens it starts. open builds an activity,
 * makes it visible and idles the main looper; opened takes the next intent the given activity
 * started, checks its class through started, and then opens it. click waits in real time until at
 * least 1050 ms have passed since the previous throttled click, tracked in the static lastClick,
 * because the screens drop clicks that come too soon; plain performClick is used where the tests
 * click without that wait. dialogText and dialogView always read the latest dialog, so a test that
 * clicks in a dialog depends on which dialog opened last.
 */
package com.seltavo.yuanwuyou.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The circle jobs, each entered the way the app starts its screens (none of them calls the server). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CirclesJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    /**
     * Static, so it is shared by every test in the class; it starts at 0, so the first click never
     * waits.
     */
    private static long lastClick;

    /** The screens drop a click within a second (of real time) of the last one. */
    private static void click(View view) {
        // For example, with the last click at 10000 ms and the time now 10400 ms, wait is 10000 +
        // 1050 - 10400 = 650 ms; a negative wait means enough time has already passed.
        long wait = lastClick + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        view.performClick();
        // The time is taken after the click, so the next click's wait is measured from when this
        // one ended.
        lastClick = System.currentTimeMillis();
        // Idling runs the work the click posted, such as a started screen or a shown dialog,
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, and visible() attaches the window, so lists lay
        // out their children and getChildAt can find them.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that {@code from} started last, which must be {@code screen}. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // Each call takes that activity's next started intent off its queue, so calling it twice
        // for one click fails on the second call.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        // A mismatch fails with both class names in the message.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String shown(Activity screen) {
        return Ui.text(screen.getWindow().getDecorView());
    }

    private static String dialogText() {
        return Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static View dialogView(int id) {
        // Searches only the newest dialog, so it fails if another dialog has opened since the one
        // the test means.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static int rows(View list) {
        // Counts the adapter's items, not the laid-out children.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static void assertShows(String texts, String... expected) {
        for (String text : expected) {
            // Each expected text is matched as a substring, and a failure prints the whole screen
            // text.
            assertTrue("shows " + text + " in:\n" + texts, texts.contains(text));
        }
    }

    @Test
    public void discoverCirclesByNavigationAndList() {
        CircleNavigationActivity navigation = open(CircleNavigationActivity.class);
        // The navigation list has four sections; counts such as 6 joined and 4 nearby are read as
        // shown text.
        assertEquals(4, rows(navigation.findViewById(R.id.recyclerView)));
        assertShows(shown(navigation), "我加入的(6)", "精品圈子推荐", "热门圈子", "附近的圈子(4)", "财富圈", "高尔夫俱乐部", "奢侈品", "风景");

        CircleListActivity list = open(CircleListActivity.class);
        assertEquals(5, rows(list.findViewById(R.id.recyclerView)));
        assertShows(shown(list), "圈子列表", "投资列表", "行业资讯", "话题 456", "已加入");
    }

    @Test
    public void browseASubCategoryThenAllItsCircles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonCircleActivity.class)
                .putExtra("circleName", "财富圈").putExtra("title", "创业").putExtra("nameChild", "创业报道");
        // The screen gets its text from the extras circleName, title and nameChild; nameChild
        // becomes the title bar text.
        CommonCircleActivity category = open(CommonCircleActivity.class, intent);
        assertShows(shown(category), "财富圈", "创业", "创业报道", "创业故事", "投资列表", "电子商务");
        assertEquals("创业报道", ((TextView) category.findViewById(R.id.title_tx)).getText().toString());

        click(category.findViewById(R.id.tv_circle_all));
        CircleAllActivity all = opened(category, CircleAllActivity.class);
        // The all-circles screen keeps the same title, so the child name is passed on in the
        // intent it is started with.
        assertEquals("创业报道", ((TextView) all.findViewById(R.id.title_tx)).getText().toString());
        // Five tabs in the pager, among them the sort and category tabs named below.
        assertEquals(5, ((ViewPager) all.findViewById(R.id.contentViewPager)).getAdapter().getCount());
        assertShows(shown(all), "综合", "离我最近", "投资列表", "行业资讯");
    }

    @Test
    public void visitACircleItsDetailsAndItsPosts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleHomeActivity.class).putExtra("mCircleName", "创业圈");
        CircleHomeActivity home = open(CircleHomeActivity.class, intent);
        assertShows(shown(home), "创业圈", "挣钱圈", "#海贼王。啦啦啦#", "悬赏金额", "扫地机器人", "动态", "好货");

        click(home.findViewById(R.id.ll_article));
        CircleDetailsActivity details = opened(home, CircleDetailsActivity.class);
        assertShows(shown(details), "圈子详情", "圈子", "悬赏任务", "连衣裙都是");
        // Page 1 of the details pager is the article page.
        assertEquals("the 文章 link opens the article page", 1, ((ViewPager) details.findViewById(R.id.contentViewPager)).getCurrentItem());

        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // Three nested lists: the feed's first row holds a posts list, and that list's first row
        // holds the circle posts list.
        RecyclerView posts = feed.getChildAt(0).findViewById(R.id.recyclerView);
        RecyclerView circlePosts = posts.getChildAt(0).findViewById(R.id.recyclerView);
        // These clicks skip the click helper's wait and still expect a screen to start right away;
        // child 1 opens the topic screen and child 0 the article screen.
        circlePosts.getChildAt(1).performClick();
        opened(home, TopicDiscussActivity.class);
        circlePosts.getChildAt(0).performClick();
        ArticleDetailsActivity article = opened(home, ArticleDetailsActivity.class);
        assertShows(shown(article), "文章详情", "打赏");
    }

    @Test
    public void tipTheAuthorAcceptsUpToOneHundredYuan() {
        ArticleDetailsActivity article = open(ArticleDetailsActivity.class);
        click(article.findViewById(R.id.sbtn_exceptional));
        assertShows(dialogText(), "打赏作者");
        EditText amount = (EditText) dialogView(R.id.et_refund_bz);
        View pay = dialogView(R.id.btn_pay);

        // The amount is checked in this order: empty, more than 100, not above 0, and then 100 is
        // accepted.
        pay.performClick();
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        amount.setText("101");
        pay.performClick();
        assertEquals("金额不能超过100元", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        pay.performClick();
        assertEquals("金额必须大于0", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        pay.performClick();
        // The first payment option is the default; checking checkbox_zfb switches the next payment
        // to the other option with the same amount.
        assertEquals("微信成功支付100元", ShadowToast.getTextOfLatestToast());
        dialogView(R.id.checkbox_zfb).performClick();
        pay.performClick();
        assertEquals("支付宝成功支付100元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventOrdersOpenTheEventAndItsSignUpList() {
        Session.logIn();
        ActiveOrdersActivity orders = open(ActiveOrdersActivity.class);
        assertShows(shown(orders), "活动订单", "全部", "已结束", "财富圈/企业财富/创业/创业指导", "报名中");
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Six event orders appear; the first row's detail button opens the event.
        assertEquals(6, rows(list));

        list.getChildAt(0).findViewById(R.id.check_detail).performClick();
        ActivityDetailsActivity event = opened(orders, ActivityDetailsActivity.class);
        click(event.findViewById(R.id.tv_sign_up));
        Dialog signUp = ShadowDialog.getLatestDialog();
        assertTrue(signUp.isShowing());
        assertShows(dialogText(), "报名人数");
        dialogView(R.id.iv_close).performClick();
        // The close icon hides the sign-up dialog without finishing the event screen.
        assertFalse(signUp.isShowing());
    }

    @Test
    public void createACircleThroughTheAgreement() {
        CreateCircleActivity create = open(CreateCircleActivity.class);
        View price = create.findViewById(R.id.ll_price);
        // The price row stays hidden until the toggle is switched on.
        assertEquals(View.GONE, price.getVisibility());
        create.findViewById(R.id.toggle_btn).performClick();
        assertEquals(View.VISIBLE, price.getVisibility());

        click(create.findViewById(R.id.btn_create_circle));
        AgreementActivity agreement = opened(create, AgreementActivity.class);
        assertShows(shown(agreement), "圈主使用服务协议");
        click(agreement.findViewById(R.id.btn_sure));
        opened(agreement, CreateCircleSuccessfulActivity.class);
        // After the success screen has started, cancel finishes the agreement screen.
        click(agreement.findViewById(R.id.btn_cancle));
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void manageACircleFromItsInformationScreen() {
        CircleInformationActivity info = open(CircleInformationActivity.class);
        // The member count and the member names come from the screen's own data.
        assertShows(shown(info), "圈子成员（4）", "邀请", "青山依旧");

        click(info.findViewById(R.id.ll_circle_name));
        opened(info, CircleNameActivity.class);
        click(info.findViewById(R.id.ll_content_management));
        ContentManagementActivity content = opened(info, ContentManagementActivity.class);
        assertShows(shown(content), "内容管理", "文章", "悬赏任务");
        assertTrue(rows(content.findViewById(R.id.recyclerView)) > 0);
        // All three links are clicked on the information screen itself, so each opened screen is
        // read from its started-activity queue.
        click(info.findViewById(R.id.img_contact));
        CircleContactActivity members = opened(info, CircleContactActivity.class);
        assertShows(shown(members), "圈子成员", "群主、管理员(3)", "懒1洋洋", "群主", "A");
    }

    @Test
    public void entryFeeNeedsAWayAndForAPaidCircleAFee() {
        CircleInCostActivity cost = open(CircleInCostActivity.class);
        View save = cost.findViewById(R.id.tv_right);
        // Saving without a way chosen gives a toast and the screen stays open.
        save.performClick();
        assertEquals("请选择入圈方式", ShadowToast.getTextOfLatestToast());

        click(cost.findViewById(R.id.ll_tv_way));
        // tv_pay in the way dialog picks the paid way, shown in tv_way, and a paid circle then
        // needs a fee before saving closes the screen.
        dialogView(R.id.tv_pay).performClick();
        assertEquals("付费", ((TextView) cost.findViewById(R.id.tv_way)).getText().toString());
        save.performClick();
        assertEquals("请填写入圈费用", ShadowToast.getTextOfLatestToast());
        assertFalse(cost.isFinishing());
        ((EditText) cost.findViewById(R.id.et_cost)).setText("30");
        save.performClick();
        assertTrue(cost.isFinishing());

        // A new screen for the free way: saving closes it without any fee.
        CircleInCostActivity free = open(CircleInCostActivity.class);
        click(free.findViewById(R.id.ll_tv_way));
        dialogView(R.id.tv_free).performClick();
        free.findViewById(R.id.tv_right).performClick();
        assertTrue(free.isFinishing());
    }

    @Test
    public void introductionStopsAtThreeHundredCharacters() {
        CircleIntroductionActivity intro = open(CircleIntroductionActivity.class);
        EditText text = intro.findViewById(R.id.et_view_introduction);
        TextView counter = intro.findViewById(R.id.mTextView);
        text.append("圈子简介");
        // The counter shows the length over 300; the four-character start gives 4/300.
        assertEquals("4/300", counter.getText().toString());
        StringBuilder full = new StringBuilder("圈子简介");
        while (full.length() < 300) {
            full.append('a');
        }
        // Adds the rest of the 300 characters, so the field is exactly at the limit.
        text.append(full.substring(4));
        assertEquals("300/300", counter.getText().toString());
        text.append("b");
        // The looper is idled before the toast is read, because the toast comes from posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你输入的字数已经超过了限制!", ShadowToast.getTextOfLatestToast());
        // The extra character is rejected, so the text and the counter stay at 300.
        assertEquals(full.toString(), text.getText().toString());
        assertEquals("300/300", counter.getText().toString());
    }

    @Test
    public void myCirclesListCreatedAndJoined() {
        MyCircleActivity mine = open(MyCircleActivity.class);
        assertShows(shown(mine), "我的圈子", "我创建的", "投资列表");
        ViewPager pager = mine.findViewById(R.id.contentViewPager);
        // Page 1 of the pager shows the joined circles; page 0 shows the created ones.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(shown(mine), "我加入的");
    }

    @Test
    public void buyACircleVipPackage() {
        CircleVIPActivity vip = open(CircleVIPActivity.class);
        assertShows(shown(vip), "源无忧VIP", "￥520.0", "￥5200.0", "19.2万人已付款");
        RecyclerView header = vip.findViewById(R.id.recyclerView);
        RecyclerView packages = header.getChildAt(0).findViewById(R.id.recyclerView);
        // The second package row opens a dialog with that package's details, and buy starts the
        // payment screen.
        packages.getChildAt(1).performClick();
        assertShows(dialogText(), "特色服务A套餐", "源无忧22222VIP");
        dialogView(R.id.btn_buy).performClick();
        started(vip, PayShowDialogActivity.class);
    }

    @Test
    public void publishAMicroPostWithAPicture() throws Exception {
        // Writes a 4×4 PNG into the public pictures folder, so the picture picker has a picture to
        // find.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "dot.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleHomeActivity.class).putExtra("mCircleName", "创业圈");
        CircleHomeActivity home = open(CircleHomeActivity.class, intent);
        click(home.findViewById(R.id.sbtn_publish));
        dialogView(R.id.item_view_micro).performClick();
        PublishMicroActivity micro = opened(home, PublishMicroActivity.class);

        RecyclerView media = micro.findViewById(R.id.recycler_view);
        // The media list starts with one row and gains a second after its first row is clicked.
        assertEquals(1, rows(media));
        media.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(media));

        micro.findViewById(R.id.title_publish).performClick();
        SuccessPublishActivity done = opened(micro, SuccessPublishActivity.class);
        done.findViewById(R.id.btn_back_circle).performClick();
        // Back from the success screen starts the circle home again.
        opened(done, CircleHomeActivity.class);
    }

    @Test
    public void publishATopicAnArticleOrAnEvent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleHomeActivity.class).putExtra("mCircleName", "创业圈");
        CircleHomeActivity home = open(CircleHomeActivity.class, intent);
        click(home.findViewById(R.id.sbtn_publish));
        // The chooser from sbtn_publish is opened once; the later article and event clicks rely on
        // it still being the latest dialog.
        dialogView(R.id.item_view_topic).performClick();
        PublishTopicActivity topic = opened(home, PublishTopicActivity.class);
        assertShows(shown(topic), "发话题", "#罗志祥");
        topic.findViewById(R.id.title_publish).performClick();
        opened(topic, SuccessPublishActivity.class);

        dialogView(R.id.item_view_article).performClick();
        PublishArticleActivity article = opened(home, PublishArticleActivity.class);
        article.findViewById(R.id.title_publish).performClick();
        opened(article, SuccessPublishActivity.class);

        dialogView(R.id.item_view_activity).performClick();
        PublishActivityActivity event = opened(home, PublishActivityActivity.class);
        // Only the event screen's publish button goes through the click helper's wait.
        click(event.findViewById(R.id.title_publish));
        opened(event, SuccessPublishActivity.class);
    }

    @Test
    public void searchInsideCircles() {
        SearchViewCircleInActivity search = open(SearchViewCircleInActivity.class);
        assertShows(shown(search), "全部", "文章", "活动", "评论 3110    点赞 1121", "8121人参加");
        ViewPager pager = search.findViewById(R.id.contentViewPager);
        // Page 2 of the pager is where the test expects the timestamp of a search result.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(shown(search), "5-18 15:23");
    }
}
