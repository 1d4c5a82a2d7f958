/*
 * Exercises the shopping screens (home, categories, goods detail, SKU dialog, cart, group buy,
 * bargain, sharing, store, reviews and search) by building activities under Robolectric against
 * the local server. The server keeps running across tests, so its data carries over; tests that
 * need fresh data restart it or compare before and after. Navigation goes through started and
 * follow: a tap makes a screen fire an intent, started takes it from that screen's queue and
 * follow builds the target with it. Taps go through tap and settle because the screens ignore taps
 * under a second apart, and until polls while advancing the main looper so layout and posted work
 * run. inCart and reviewCount read state straight from the server's JSON to check what the screens
 * sent or show.
 */
package com.seltavo.yuanwuyou.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.seltavo.yuanwuyou.support.StandInServer.server;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.GoodsInfoPassData;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The shopping jobs, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    @Before
    public void servers() {
        // ensureRunning keeps the same server, unlike a restart, so server data made by one test
        // is still there in the next.
        StandInServer.ensureRunning();
        // the logged-in user is kept in a static field, which outlives the test that logged in
        com.seltavo.yuanwuyou.QuanOKApplication.userInfo = null;
    }

    // ---------------------------------------------------------------------------------------- helpers

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // visible() attaches the window, so views are laid out and RecyclerView rows get bound;
        // findViewHolderForAdapterPosition and withText depend on that.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The next intent that starts this screen (earlier starts of other screens are passed over). */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        until(expected.getSimpleName() + " started", () -> {
            Intent next;
            // Intents for other screens before the match are taken off the queue and lost, while
            // the loop stops at the first match, so later starts stay queued; this is what lets a
            // test call started twice for the same screen.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (expected.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the screen that the given one started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // The target is built with the very intent the first screen fired, extras included.
        return open(expected, started(from, expected));
    }

    /** Lets a second pass, as between a person's taps (the screens drop taps less than a second apart), and lays out. */
    static void settle() {
        // Advances the shadowed main looper's clock by 1100 ms, running all work due in that span;
        // the wall clock does not move.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /**
     * Wall-clock time of the last tap, static and so shared by every test in the class; while it
     * is 0 the first tap does not wait.
     */
    private static long lastTap;

    /** Taps a view of a screen that drops taps less than a real second after the one before. */
    static void tap(View view) {
        // E.g. last tap at 10 000 ms and now 10 400 gives a wait of 650 ms, so taps stay at least
        // 1050 real ms apart; a zero or negative wait skips the sleep.
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Interruption becomes a test failure rather than a checked exception.
                throw new AssertionError(e);
            }
        }
        // settle also moves the looper clock by more than a second, so the gap holds on both
        // clocks before the click.
        settle();
        // Recorded just before the click, so the next tap measures from it.
        lastTap = System.currentTimeMillis();
        view.performClick();
    }

    /** Like Ui.waitUntil, but lets the clock run so that layout passes and posted work happen. */
    static void until(String what, java.util.function.BooleanSupplier condition) {
        Ui.waitUntil(what, () -> {
            // Each poll advances the looper 50 ms, so timers and posted work move on between
            // checks of the condition.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    static int count(RecyclerView list) {
        // -1 while no adapter is set, which no row count matches, so waiting for 0 rows cannot
        // pass before the list is wired.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void waitForRows(RecyclerView list, int rows) {
        until(rows + " rows", () -> count(list) == rows);
    }

    /** The shown view whose text is exactly this, under root. */
    static View withText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree: its children are not searched even
        // if they are visible.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Only a whole-text match counts; the search is depth first in child order, and the first
        // match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or the nearest enclosing view that takes clicks. */
    static void click(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // The loop has climbed to the first ancestor with a click listener, or to the topmost View
        // if none has one, so a label inside a clickable cell clicks the cell.
        view.performClick();
    }

    static Dialog dialog() {
        // The latest dialog must be showing, so an older dialog that was dismissed does not count.
        until("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent goods(Class<? extends Activity> screen, String goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("goodsId", goodsId);
    }

    /** How many of this SKU the logged-in user's cart holds on the server. */
    static int inCart(int skuId) throws Exception {
        // Sums num over every line of every store whose goodsSpecId matches, so a SKU spread over
        // several lines is counted whole; it is 0 when the SKU is absent.
        int num = 0;
        // The cart is read with the session's token, as the same user the screens are logged in
        // as.
        for (com.google.gson.JsonElement store : server("/app/cart/list", "token", Session.token()).getAsJsonArray("data")) {
            for (com.google.gson.JsonElement line : store.getAsJsonObject().getAsJsonArray("goods")) {
                if (line.getAsJsonObject().get("goodsSpecId").getAsInt() == skuId) num += line.getAsJsonObject().get("num").getAsInt();
            }
        }
        return num;
    }

    static int reviewCount(String goodsId, String photosOnly) throws Exception {
        // pageSize is 1 because only the page total is read, not the reviews.
        return server("/app/eval/listPage", "goodsId", goodsId, "flag", photosOnly, "pageNum", "1", "pageSize", "1")
                .getAsJsonObject("data").getAsJsonObject("page").get("total").getAsInt();
    }

    static GoodsDetailActivity waitForDetail(GoodsDetailActivity detail) {
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // The detail list counts 5 rows once loaded; tests then look into rows 0 and 3.
        until("goods detail rows", () -> count(rows) == 5);
        return detail;
    }

    /** Picks one value per spec group in the open SKU dialog and confirms with the button of this text. */
    static void chooseSku(Dialog sku, String confirm, String... values) {
        // Values are clicked in the given order, so a later group's options can depend on an
        // earlier choice, as in the group-buy test.
        for (String value : values) {
            click(sku.getWindow().getDecorView(), value);
        }
        click(sku.getWindow().getDecorView(), confirm);
    }

    // ---------------------------------------------------------------------------------------- jobs

    @Test
    public void homeTabShowsBannersCategoriesAndGoodsAndRefreshes() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView goods = main.findViewById(R.id.recyclerView_goods);
        RecyclerView grid = main.findViewById(R.id.recyclerView_grid);
        // The home page's data gives 8 goods and 10 category cells.
        waitForRows(goods, 8);
        waitForRows(grid, 10);
        // The banner's first child is its page RecyclerView, with one page per image: 3 here.
        RecyclerView bannerPages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, count(bannerPages));
        until("goods shown", () -> Ui.text(goods).contains("每日坚果混合装"));

        // The old adapter is kept to tell a real reload, which installs a new adapter, from the
        // old list that already has 8 rows.
        RecyclerView.Adapter before = goods.getAdapter();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // Two seconds of looper time let the refresh run and start its load.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        until("reloaded goods", () -> goods.getAdapter() != before && count(goods) == 8);

        // the first category cell searches that category's goods; the last ("more") one opens the category tab
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // started also drops the intents the home screen fired before the search.
        Intent search = started(main, SearchViewGoodsActivity.class);
        assertEquals("服饰鞋包", search.getStringExtra("queryContent"));
        // Cell 9 is the tenth and last of the grid, and may not be bound until layout reaches it.
        until("more cell", () -> grid.findViewHolderForAdapterPosition(9) != null);
        grid.findViewHolderForAdapterPosition(9).itemView.performClick();
        settle();
        assertTrue(main.findViewById(R.id.circle_radiobtn) instanceof android.widget.RadioButton
                && ((android.widget.RadioButton) main.findViewById(R.id.circle_radiobtn)).isChecked());
    }

    @Test
    public void categoryTabListsCategoriesAndOpensTheGoodsOfASubCategory() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.circle_radiobtn).performClick();
        until("categories", () -> main.findViewById(R.id.tab_layout) != null && Ui.text(main.findViewById(R.id.tab_layout)).contains("数码家电")
                && withText(main.getWindow().getDecorView(), "连衣裙") != null);
        PendingWork.land(); // each tab asks for the first category's goods once: their answers land before the tap
        // settle gives the gap that keeps the tab tap from being dropped.
        settle();
        click(main.findViewById(R.id.tab_layout), "食品茶饮");
        until("tea categories", () -> withText(main.getWindow().getDecorView(), "绿茶") != null);
        click(main.getWindow().getDecorView(), "绿茶");

        SearchViewGoodsActivity results = follow(main, SearchViewGoodsActivity.class);
        until("goods of 绿茶", () -> Ui.text(results.getWindow().getDecorView()).contains("明前西湖龙井"));
        // The other tea must be absent, so the results hold only the 绿茶 sub-category.
        assertTrue(!Ui.text(results.getWindow().getDecorView()).contains("正山小种红茶"));
    }

    @Test
    public void goodsClassificationScreenSwitchesTheRightSideWithTheLeftTab() {
        GoodsClassificationActivity screen = open(GoodsClassificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsClassificationActivity.class));
        View root = screen.getWindow().getDecorView();
        until("first category", () -> withText(root, "连衣裙") != null);
        PendingWork.land(); // each tab asks for the first category's goods once: their answers land before the tap
        settle();
        click(screen.findViewById(R.id.tab_layout), "数码家电");
        // Both conditions together: the second tab's sub-categories are shown and the first tab's
        // are gone.
        until("second category", () -> withText(root, "手机") != null && withText(root, "连衣裙") == null);
    }

    @Test
    public void goodsDetailShowsImagesPriceSpecsAndReviews() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView goods = main.findViewById(R.id.recyclerView_goods);
        // Row 3 may not be bound right after the list loads.
        until("home goods", () -> goods.findViewHolderForAdapterPosition(3) != null);
        View row = goods.findViewHolderForAdapterPosition(3).itemView;
        // Row 3 must be the dress, whose reviews are counted under goods id 1 below.
        assertEquals("法式碎花连衣裙 夏季新款", ((TextView) row.findViewById(R.id.tv_view_name)).getText().toString());
        row.performClick();
        GoodsDetailActivity detail = waitForDetail(follow(main, GoodsDetailActivity.class));
        View root = detail.getWindow().getDecorView();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        until("goods row", () -> Ui.text(root).contains("法式碎花连衣裙 夏季新款"));
        String shown = Ui.text(root);
        assertTrue(shown, shown.contains("159.00") && shown.contains("材质，风格，适用季节"));
        // Row 0 holds the image banner, whose page list counts 3 images.
        RecyclerView images = (RecyclerView) ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, count(images));
        // The label is built from the server's own count with flag "1", so it holds whatever
        // reviews earlier tests added.
        String reviews = reviewCount("1", "1") + "条好评";
        until("reviews row", () -> {
            // Scrolling to row 3 on each poll gets the reviews row laid out and bound before its
            // text is read.
            rows.scrollToPosition(3);
            return Ui.text(root).contains(reviews);
        });
    }

    @Test
    public void addToCartThroughTheSkuDialogReachesTheServer() throws Exception {
        Session.logIn();
        // Read first because the server is not restarted and earlier tests may have put this SKU
        // in the cart.
        int before = inCart(501);
        GoodsDetailActivity detail = waitForDetail(open(GoodsDetailActivity.class, goods(GoodsDetailActivity.class, "5")));
        tap(detail.findViewById(R.id.join_cart));
        Dialog sku = dialog();
        until("spec values", () -> withText(sku.getWindow().getDecorView(), "200g袋装") != null);
        click(sku.getWindow().getDecorView(), "200g袋装");
        click(sku.getWindow().getDecorView(), "特级");
        // "+" raises the count from 1 to 2.
        click(sku.getWindow().getDecorView(), "+");
        assertEquals("2", ((EditText) sku.findViewById(R.id.et_count)).getText().toString());
        click(sku.getWindow().getDecorView(), "确定");
        until("cart answer", () -> "已加入购物车".equals(toast()));
        // The cart must have grown by exactly the 2 chosen.
        assertEquals(before + 2, inCart(501));
    }

    @Test
    public void buyNowOpensTheOrderScreenWithTheChosenSku() {
        Session.logIn();
        GoodsDetailActivity detail = waitForDetail(open(GoodsDetailActivity.class, goods(GoodsDetailActivity.class, "5")));
        tap(detail.findViewById(R.id.join_pay));
        chooseSkuWhenShown("确定", "200g袋装", "特级");
        Intent order = started(detail, OrderSureObjectJavaActivity.class);
        // pin is 0 here and 1 in the group-buy test below.
        assertEquals(0, order.getIntExtra("pin", -1));
        assertEquals(1, order.getIntExtra("mCount", -1));
        GoodsInfoPassData chosen = (GoodsInfoPassData) order.getSerializableExtra("mResponseCart");
        // SKU 501 is the one picked by 200g袋装 and 特级, the same SKU the cart test counts.
        assertEquals("501", chosen.getGoodsSpecSkuBean().getId());
    }

    static void chooseSkuWhenShown(String confirm, String... values) {
        // The dialog may still be loading its spec values, so the first value is awaited before
        // any click.
        until("spec values", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), values[0]) != null);
        chooseSku(ShadowDialog.getLatestDialog(), confirm, values);
    }

    @Test
    public void groupBuyOpensTheOrderScreenAsAGroupOrder() {
        Session.logIn();
        GoodsDetailActivity detail = waitForDetail(open(GoodsDetailActivity.class, goods(GoodsDetailActivity.class, "1")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_pt_up).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.view_join).getVisibility());
        tap(detail.findViewById(R.id.superb_spell_group));
        // Only the colour is chosen first, so the size states can be checked before a size is
        // picked.
        chooseSkuWhenShown("确定", "粉色碎花");
        // 粉色碎花 in M is out of stock, so M cannot be chosen with it
        View sizes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // withText returns null for a hidden M, so the test also expects M to be shown, only
        // disabled.
        until("M disabled", () -> !withText(sizes, "M").isEnabled());
        assertTrue(withText(sizes, "S").isEnabled());
        // Confirms with S, the size still enabled for this colour.
        chooseSku(ShadowDialog.getLatestDialog(), "确定", "S");
        Intent order = started(detail, OrderSureObjectJavaActivity.class);
        assertEquals(1, order.getIntExtra("pin", -1));
        assertEquals(1, order.getIntExtra("joinPinTuan", -1));
    }

    @Test
    public void favouriteTogglesTheCollectionOnTheServer() throws Exception {
        Session.logIn();
        GoodsDetailActivity detail = waitForDetail(open(GoodsDetailActivity.class, goods(GoodsDetailActivity.class, "5")));
        tap(detail.findViewById(R.id.ll_collection));
        until("collected", () -> "收藏成功".equals(toast()));
        // A page size of 50 reads the collection list in one page.
        assertTrue(server("/app/collectRecord/listPage", "token", Session.token(), "pageNum", "1", "pageSize", "50").toString().contains("正山小种红茶"));
        // tap waits out the guard after the first toggle.
        tap(detail.findViewById(R.id.ll_collection));
        until("uncollected", () -> "已取消收藏".equals(toast()));
        assertTrue(!server("/app/collectRecord/listPage", "token", Session.token(), "pageNum", "1", "pageSize", "50").toString().contains("正山小种红茶"));
    }

    @Test
    public void loggedOutBuyingAsksForLogin() {
        // No login: the @Before method cleared the stored user.
        GoodsDetailActivity detail = waitForDetail(open(GoodsDetailActivity.class, goods(GoodsDetailActivity.class, "2")));
        tap(detail.findViewById(R.id.join_cart));
        // started fails the test if the login screen is never started.
        started(detail, LoginPwdActivity.class);
    }

    @Test
    public void bargainCutsThePriceAndShowsTheProgress() {
        // The restart resets bargain state that an earlier run of this test would leave; this test
        // uses the lisi user.
        StandInServer.restart();
        Session.logIn("lisi");
        GoodsDetailActivity detail = waitForDetail(open(GoodsDetailActivity.class, goods(GoodsDetailActivity.class, "3")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_goods_bargain).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_bargain_1).getVisibility());
        tap(detail.findViewById(R.id.sbtn_free));
        // The toast text varies with the amount cut, so only its start is checked.
        until("cut", () -> toast() != null && toast().startsWith("成功砍掉"));
        until("step 2", () -> detail.findViewById(R.id.view_bargain_2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void inviteFriendsBargainListsBargainGoodsAndOpensTheirProgress() {
        StandInServer.restart();
        Session.logIn();
        // goodsId goes in as an int extra here, not as the String that goods() puts.
        InviteFriendsBargainActivity list = open(InviteFriendsBargainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendsBargainActivity.class).putExtra("goodsId", 3));
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        waitForRows(goods, 1);
        until("row", () -> goods.findViewHolderForAdapterPosition(0) != null);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sbtn_free).performClick();
        GoodsDetailActivity detail = waitForDetail(follow(list, GoodsDetailActivity.class));
        // Opened from this list, the detail shows the bargain in progress and hides
        // view_goods_buy.
        until("bargain in progress", () -> detail.findViewById(R.id.view_bargain_2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.view_goods_buy).getVisibility());
    }

    @Test
    public void sharedGoodsLinkOnTheClipboardOpensTheGoodsInReferralMode() {
        Session.logIn();
        // The clipboard text wraps the URL-safe Base64 of "2:2", without padding, in angle
        // brackets.
        String code = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("2:2".getBytes(StandardCharsets.UTF_8));
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", "<" + code + ">"));
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The dialog shows after the home screen is built with the code on the clipboard.
        Dialog share = dialog();
        until("shared goods", () -> Ui.text(share.getWindow().getDecorView()).contains("纯棉商务长袖衬衫"));
        share.findViewById(R.id.sbtn_check).performClick();
        GoodsDetailActivity detail = waitForDetail(follow(main, GoodsDetailActivity.class));
        tap(detail.findViewById(R.id.join_pay));
        chooseSkuWhenShown("确定", "白色", "L");
        Intent order = started(detail, OrderSureObjectJavaActivity.class);
        // distribution 1 and custId "2" show the order carries the shared goods' referral.
        assertEquals(1, order.getIntExtra("distribution", -1));
        assertEquals("2", order.getStringExtra("custId"));
    }

    /** Logged out, a shared goods code on the clipboard is read off it without a crash, and opens nothing. */
    @Test
    public void sharedGoodsLinkWhileLoggedOutOpensNoDialog() {
        String code = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("2:2".getBytes(StandardCharsets.UTF_8));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "<" + code + ">"));
        // One-element array, so the handler lambda can record the error.
        Throwable[] crash = {null};
        // RxJava hands an error thrown in an answer to the thread's handler; on a phone it ends the app
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crash[0] = error);
        try {
            open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            PendingWork.land(); // the server's answer to the code has come
        } finally {
            // Restored in finally, so later tests on this thread keep the default handling.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(null, crash[0]);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString()); // the code was read
        // Passes if no dialog was ever shown or if the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storeEntryShowsTheStoreAndItsGoods() {
        // No login here: the store page is reached while logged out.
        GoodsDetailActivity detail = waitForDetail(open(GoodsDetailActivity.class, goods(GoodsDetailActivity.class, "4")));
        tap(detail.findViewById(R.id.ll_shops));
        ShopsHomePageActivity store = follow(detail, ShopsHomePageActivity.class);
        RecyclerView goods = store.findViewById(R.id.recyclerView_shop_home);
        // The store lists 3 goods.
        waitForRows(goods, 3);
        until("store name", () -> Ui.text(store.getWindow().getDecorView()).contains("江南茶舍"));
        tap(store.findViewById(R.id.search_ed_actionbar));
        SearchViewShopInActivity inStore = follow(store, SearchViewShopInActivity.class);
        EditText query = inStore.findViewById(R.id.edit_query);
        query.setText("红茶");
        // Sends the search action as the keyboard would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = inStore.findViewById(R.id.recyclerView);
        waitForRows(found, 1);
        until("found goods", () -> Ui.text(found).contains("正山小种红茶"));
    }

    @Test
    public void reviewsFilterToThoseWithPhotosAndPreviewAPhoto() throws Exception {
        EvaluationGoodsActivity reviews = open(EvaluationGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationGoodsActivity.class).putExtra("goodsId", 1));
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // The list first shows as many rows as the server's total for flag "1".
        int all = reviewCount("1", "1");
        waitForRows(list, all);
        assertTrue(Ui.text(reviews.getWindow().getDecorView()).contains(all + "人评价"));
        tap(reviews.findViewById(R.id.btn_picture));
        // After the picture filter, the row count matches the server's total for flag "0".
        waitForRows(list, reviewCount("1", "0"));
        until("review row", () -> list.findViewHolderForAdapterPosition(0) != null);
        ViewGroup photos = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.multiple_image);
        // The first child of multiple_image is its first row of photos.
        ViewGroup firstRow = (ViewGroup) photos.getChildAt(0);
        int shown = firstRow.getChildCount();
        firstRow.getChildAt(shown - 1).performClick();
        Dialog preview = dialog();
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager)
                ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // The pager may hold more pages than the row shows, e.g. 5 pages for 3 shown; it must open
        // on the tapped photo, index 2 in that case.
        assertTrue(pager.getAdapter().getCount() >= shown);
        assertEquals(shown - 1, pager.getCurrentItem());
    }

    @Test
    public void searchKeepsHistoryAndShowsGoodsAndStores() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.edit_query).performClick();
        SearchViewRecordActivity search = follow(main, SearchViewRecordActivity.class);
        EditText query = search.findViewById(R.id.edit_query);
        query.setText("茶");
        RecyclerView suggestions = search.findViewById(R.id.recyclerView);
        // "茶" gives one suggestion.
        until("suggestions", () -> count(suggestions) == 1);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchViewGoodsActivity results = follow(search, SearchViewGoodsActivity.class);
        View root = results.getWindow().getDecorView();
        until("goods and store", () -> Ui.text(root).contains("明前西湖龙井") && Ui.text(root).contains("江南茶舍"));
        // The 全部 tab's fragment is found by its type; get() fails if no such fragment was added.
        RecyclerView all = results.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof com.seltavo.yuanwuyou.ui.fragment.SearchViewAllFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        until("the goods' types on the 全部 tab", () -> {
            all.scrollToPosition(1); // the goods section, below the stores
            // In the row text, the goods' category and type texts sit together with a line break
            // after them.
            return Ui.text(all).contains("明前西湖龙井") && Ui.text(all).contains("食品茶饮茶叶\n");
        });
        // The record screen stays built, and after the search its history shows the keyword.
        until("history", () -> withText(search.findViewById(R.id.fl_search_records), "茶") != null);

        ((androidx.viewpager.widget.ViewPager) results.findViewById(R.id.contentViewPager)).setCurrentItem(2);
        // Page 2 of the results pager is the stores tab; its fragment is checked once it has a
        // view.
        until("store tab", () -> {
            for (androidx.fragment.app.Fragment tab : results.getSupportFragmentManager().getFragments()) {
                if (tab instanceof com.seltavo.yuanwuyou.ui.fragment.SearchViewStoreFragment && tab.getView() != null) {
                    RecyclerView stores = tab.getView().findViewById(R.id.recyclerView);
                    return count(stores) == 1 && Ui.text(stores).contains("江南茶舍");
                }
            }
            return false;
        });

        // A new record screen that shows the same history proves the history is stored beyond the
        // first screen.
        SearchViewRecordActivity again = open(SearchViewRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchViewRecordActivity.class));
        until("history kept", () -> withText(again.findViewById(R.id.fl_search_records), "茶") != null);
    }

    @Test
    public void aKeywordWithAQuoteIsKeptSearchedAgainAndClearedAfterAsking() {
        SearchViewRecordActivity search = open(SearchViewRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchViewRecordActivity.class));
        EditText query = search.findViewById(R.id.edit_query);
        // The keyword ends in a single quote.
        query.setText("耳机'");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("history", () -> withText(search.findViewById(R.id.fl_search_records), "耳机'") != null);
        // This takes the start fired by the keyboard search, so the next started sees only the
        // start from the history tap.
        started(search, SearchViewGoodsActivity.class);
        click(search.findViewById(R.id.fl_search_records), "耳机'");
        assertEquals("耳机'", started(search, SearchViewGoodsActivity.class).getStringExtra("queryContent"));
        // The first request to clear is refused with the negative button, and the record must
        // survive it.
        search.findViewById(R.id.clear_all_records).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // settle lets the dialog's dismissal be processed.
        settle();
        assertNotNull(withText(search.findViewById(R.id.fl_search_records), "耳机'"));
        // The second request is confirmed with the positive button.
        search.findViewById(R.id.clear_all_records).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The history block is hidden once it is empty.
        until("history cleared", () -> search.findViewById(R.id.ll_history_content).getVisibility() == View.GONE);
    }

    /** Both record screens keep their records in SQLite (SearchViewActivity through ORMLite), so they outlive the screen. */
    @Test
    public void searchRecordScreensKeepTheirRecordsInSqlite() {
        SearchViewActivity screen = open(SearchViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchViewActivity.class));
        ((com.xuexiang.xui.widget.searchview.MaterialSearchView) screen.findViewById(R.id.search_view)).a("坚果", true);
        until("saved record", () -> count(screen.findViewById(R.id.recycler_view)) == 1);
        // A new screen must list the same single record, read back from storage.
        SearchViewActivity again = open(SearchViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchViewActivity.class));
        assertEquals(1, count(again.findViewById(R.id.recycler_view)));

        SearchRecordViewActivity records = open(SearchRecordViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchRecordViewActivity.class));
        com.xuexiang.xui.widget.searchview.MaterialSearchView box = records.findViewById(R.id.search_view);
        box.a("红茶", true);
        box.a("红茶", true);
        // The repeated text yields this toast, and the reopened screen below lists one record.
        assertEquals("该内容已在历史记录中", toast());
        SearchRecordViewActivity reopened = open(SearchRecordViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchRecordViewActivity.class));
        assertEquals(1, count(reopened.findViewById(R.id.recycler_view)));
    }
}
