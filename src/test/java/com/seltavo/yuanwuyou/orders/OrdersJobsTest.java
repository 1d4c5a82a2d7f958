/*
 * Walks the app's order screens end to end under Robolectric: lists, row buttons, confirm dialogs,
 * refund forms and reviews. Each test starts from a freshly restarted local server with a
 * logged-in session, so the seeded orders and their row counts are the same in every test. The
 * static helpers at the end do the navigation. openOrders builds the order list on a given tab,
 * page reaches the RecyclerView inside a pager page, row finds a laid-out row by its text, and
 * started and open take the intent the app fired and build the screen it names. The very tall
 * screen qualifier keeps every seeded row laid out, since getChildCount and row only see rows that
 * are on screen.
 */
package com.seltavo.yuanwuyou.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.EvaluationGoodsActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsEvaluationPublishActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderPinActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderRefundActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefunAgreedActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundLogisticsActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundDealWithActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundNextActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundNextActivity2;
import com.seltavo.yuanwuyou.ui.activity.ToApplyPlatformInterventionActivity;
import com.seltavo.yuanwuyou.ui.activity.LogisticsDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.activity.SuccessEvaluationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order jobs, each from the screen the app opens (MyFragment's order shortcuts put "orderType"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class OrdersJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    @Before
    public void setUp() {
        // A restart rather than a reuse resets the orders that tests cancel, delete, receive or
        // refund; without it the row counts below would depend on which tests ran before.
        StandInServer.restart();
        Session.logIn();
    }

    /** 待收货 → 确认收货 on the earbuds order: the server moves it to 待评价. */
    @Test
    public void confirmReceiptMovesOrderToEvaluate() {
        GoodsOrderActivity orders = openOrders(3);
        RecyclerView list = page(orders, R.id.contentViewPager, 3);
        // Waiting for the count also waits for the list to load from the server; two orders await
        // receipt in the restarted data.
        Ui.waitUntil("the orders to receive", () -> list.getChildCount() == 2);
        View row = row(list, "白色 ");
        row.findViewById(R.id.btn_goods).performClick();
        // The latest dialog is the confirm dialog the row button just opened; its
        // view_join_information confirms, and the reload then leaves 1 row.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_join_information).performClick();
        Ui.waitUntil("the reload", () -> list.getChildCount() == 1);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());

        // A new screen on tab 4 loads from the server, so the moved order is read back from the
        // server, not from the first screen's state.
        GoodsOrderActivity again = openOrders(4);
        RecyclerView toEvaluate = page(again, R.id.contentViewPager, 4);
        Ui.waitUntil("the orders to evaluate", () -> Ui.text(toEvaluate).contains("白色 "));
        assertTrue(Ui.text(row(toEvaluate, "白色 ")).contains("待评价"));
    }

    /** Group-buy orders, 待付款 → 取消订单: the server closes it and it shows under 已取消. */
    @Test
    public void cancelUnpaidGroupBuyOrder() {
        GoodsOrderPinActivity orders = Robolectric.buildActivity(GoodsOrderPinActivity.class).setup().get();
        RecyclerView unpaid = page(orders, R.id.contentViewPager, 1);
        // The group-buy list has one unpaid order at the start.
        Ui.waitUntil("the unpaid group-buy orders", () -> unpaid.getChildCount() == 1);
        row(unpaid, "粉色碎花 S").findViewById(R.id.btn_cancle_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_join_information).performClick();
        Ui.waitUntil("the reload", () -> unpaid.getChildCount() == 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        ((ViewPager) orders.findViewById(R.id.contentViewPager)).setCurrentItem(3, false);
        // The pager is switched to page 3 without animation so that page's fragment exists; the
        // closed order then shows there among 2 rows.
        RecyclerView cancelled = page(orders, R.id.contentViewPager, 3);
        Ui.waitUntil("the cancelled orders", () -> cancelled.getChildCount() == 2);
        assertTrue(Ui.text(row(cancelled, "粉色碎花 S")).contains("交易关闭"));
    }

    /** 拼团成功 side: a formed group's order is received, then 去评价 opens the review form with its goods. */
    @Test
    public void receiveFormedGroupOrderThenReview() throws Exception {
        GoodsOrderPinActivity orders = Robolectric.buildActivity(GoodsOrderPinActivity.class).setup().get();
        // tapLater waits out the tap guard on the newly built screen; the title button brings up
        // the second pager, contentViewPager1, and its first fragment may have no view yet, so the
        // next line waits for one.
        tapLater(orders.findViewById(R.id.title_tx_right));
        Ui.waitUntil("the formed groups", () -> ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.contentViewPager1)).getAdapter()).getItem(0).getView() != null);
        RecyclerView formed = page(orders, R.id.contentViewPager1, 0);
        Ui.waitUntil("the formed groups", () -> formed.getChildCount() == 1);
        // The formed group's single row is received through the same confirm dialog as plain
        // orders, and after the reload it reads 待评价 and offers btn_evaluation.
        formed.getChildAt(0).findViewById(R.id.btn_goods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_join_information).performClick();
        Ui.waitUntil("the reload", () -> Ui.text(formed).contains("待评价"));
        formed.getChildAt(0).findViewById(R.id.btn_evaluation).performClick();
        // open builds the review form from the intent the row fired, so the goods it lists come
        // from that intent's extras.
        Activity publish = open(GoodsEvaluationPublishActivity.class);
        Ui.waitUntil("the goods", () -> Ui.text(publish.findViewById(R.id.recyclerView)).contains("主动降噪蓝牙耳机 Pro"));
    }

    /** A tap on an order opens its details; 查看物流 opens the tracking the server holds for it. */
    @Test
    public void orderDetailsAndLogistics() {
        GoodsOrderActivity orders = openOrders(3);
        RecyclerView list = page(orders, R.id.contentViewPager, 3);
        Ui.waitUntil("the orders to receive", () -> list.getChildCount() == 2);
        // A tap on the row itself, not on one of its buttons, opens the details.
        row(list, "白色 ").performClick();
        Activity details = open(OrderDetailsActivity.class);
        // The order number appearing is the sign that the server's answer has been bound into the
        // details list.
        Ui.waitUntil("the details", () -> Ui.text(details.findViewById(R.id.recyclerView)).contains("20250901150000000003"));
        String shown = Ui.text(details.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("浙江省杭州市西湖区文三路100号") && shown.contains("主动降噪蓝牙耳机 Pro") && shown.contains("¥549.00"));

        row(list, "白色 ").findViewById(R.id.btn_logistics).performClick();
        Activity logistics = open(LogisticsDetailsActivity.class);
        RecyclerView traces = logistics.findViewById(R.id.recyclerView_logistics);
        // The server holds three traces for this order, one row each.
        Ui.waitUntil("the traces", () -> traces.getChildCount() == 3);
        assertTrue(Ui.text(logistics.getWindow().getDecorView()).contains("杭州西湖营业部，派件员正在派送"));
    }

    /** 待发货 → 申请售后 → 我要退款(无需退货) → 下一步: the refund form of the tea order. */
    private Activity openRefundFormOfOrderToShip() throws Exception {
        // Tab 2 holds the tea order and one other order at the start.
        GoodsOrderActivity orders = openOrders(2);
        RecyclerView list = page(orders, R.id.contentViewPager, 2);
        Ui.waitUntil("the orders to ship", () -> list.getChildCount() == 2);
        row(list, "正山小种红茶").findViewById(R.id.btn_refund).performClick();
        Activity apply = open(ToApplyForRefundActivity.class);
        // The refund type dialog opens from this image; pick waits for the row text before tapping
        // it.
        apply.findViewById(R.id.img_goto_refund).performClick();
        pick(ShadowDialog.getLatestDialog(), "我要退款(无需退货)");
        apply.findViewById(R.id.btn_refund_next).performClick();
        // The form opens with 120.00 filled in as the refundable amount, which
        // refundFormRefusesTooMuchOrNoReason checks.
        return open(ToApplyForRefundNextActivity2.class);
    }

    /** 待发货 → 申请售后: reason, a lower amount and a photo go to the server; the refund then shows under 退款中. */
    @Test
    public void applyForRefundWithReasonAmountAndPhoto() throws Exception {
        // ¥100.00 is typed below the prefilled 120.00; the refund's row later shows ¥220.00, the
        // 120.00 paid plus the 100.00 sent.
        Activity form = openRefundFormOfOrderToShip();
        ((EditText) form.findViewById(R.id.tv_refund_amount)).setText("¥100.00");
        ((EditText) form.findViewById(R.id.et_refund_bz)).setText("不想等了");
        // The refund type dialog is still the latest one, so it is kept to tell when the reason
        // dialog has replaced it.
        Dialog types = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.tv_content).performClick();
        Ui.waitUntil("the reasons", () -> ShadowDialog.getLatestDialog() != types);
        pick(ShadowDialog.getLatestDialog(), "不想要了");
        putPicture("box.png");
        RecyclerView photos = form.findViewById(R.id.recycler_view);
        // Tapping the first cell runs the picker over the pictures folder; the list growing from 1
        // to 2 children means the photo was added.
        photos.getChildAt(0).performClick();
        Ui.waitUntil("the photo", () -> photos.getChildCount() == 2);
        // The submit answers asynchronously, so the success toast is awaited rather than read at
        // once.
        form.findViewById(R.id.btn_tj).performClick();
        Ui.waitUntil("the submit", () -> "售后申请已提交，等待商家处理".equals(ShadowToast.getTextOfLatestToast()));
        Activity state = open(ToApplyForRefundDealWithActivity.class);
        assertTrue(Ui.text(state.getWindow().getDecorView()).contains("等待商家处理您的退款申请"));
        // putPicture's file name is looked up on the local storage host; a 200 shows the upload
        // reached it under the same name.
        HttpURLConnection photo = (HttpURLConnection) new URL("http://127.0.0.1/bucket-shanghai-dev/box.png").openConnection();
        assertEquals(200, photo.getResponseCode());

        // The refund list is a separate screen loaded fresh from the server; its page 1 is 退款中.
        Activity refunds = Robolectric.buildActivity(GoodsOrderRefundActivity.class).setup().get();
        RecyclerView refunding = page(refunds, R.id.contentViewPager, 1);
        Ui.waitUntil("the refunds", () -> Ui.text(refunding).contains("正山小种红茶"));
        // ¥220.00 = 120.00 paid + 100.00 refunded.
        assertTrue(Ui.text(row(refunding, "正山小种红茶")).contains("¥220.00"));
    }

    /** An amount typed without the ¥ sign goes to the server as typed: the refund's row then shows 120.00 paid plus 110.00 back. */
    @Test
    public void refundAmountTypedWithoutTheSignIsSentAsTyped() throws Exception {
        // 110 typed without the sign gives a row of ¥230.00 = 120.00 + 110.00, so the plain number
        // reached the server intact.
        Activity form = openRefundFormOfOrderToShip();
        ((EditText) form.findViewById(R.id.tv_refund_amount)).setText("110");
        Dialog types = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.tv_content).performClick();
        Ui.waitUntil("the reasons", () -> ShadowDialog.getLatestDialog() != types);
        pick(ShadowDialog.getLatestDialog(), "不想要了");
        // No photo this time; the reason pick came just before, so the submit tap still waits out
        // the guard.
        tapLater(form.findViewById(R.id.btn_tj));
        Ui.waitUntil("the submit", () -> "售后申请已提交，等待商家处理".equals(ShadowToast.getTextOfLatestToast()));

        Activity refunds = Robolectric.buildActivity(GoodsOrderRefundActivity.class).setup().get();
        RecyclerView refunding = page(refunds, R.id.contentViewPager, 1);
        Ui.waitUntil("the refunds", () -> Ui.text(refunding).contains("正山小种红茶"));
        String shown = Ui.text(row(refunding, "正山小种红茶"));
        assertTrue(shown, shown.contains("¥230.00"));
    }

    /** The seller agreed: 填写退货物流 sends express company and number; the refund then reads as returned. */
    @Test
    public void sendGoodsBackAfterSellerAgreed() throws Exception {
        // openRefunding fails unless this row's tap starts ToApplyForRefunAgreedActivity, which
        // ties the test to that refund's agreed state on the server.
        Activity agreed = openRefunding("黑色 ", ToApplyForRefunAgreedActivity.class);
        assertTrue(Ui.text(agreed.getWindow().getDecorView()).contains("请尽快寄回退货商品"));
        agreed.findViewById(R.id.btn_logistics).performClick();
        Activity express = open(ToApplyForRefundLogisticsActivity.class);
        // Same pattern as the reason dialog: keep the latest dialog so its replacement can be told
        // apart.
        Dialog before = ShadowDialog.getLatestDialog();
        express.findViewById(R.id.tv_logistics).performClick();
        Ui.waitUntil("the express companies", () -> ShadowDialog.getLatestDialog() != before);
        pick(ShadowDialog.getLatestDialog(), "顺丰速运");
        ((EditText) express.findViewById(R.id.et_Logistics)).setText("SF7654321");
        tapLater(express.findViewById(R.id.btn_tj));
        // The screen finishing is the sign the submit was answered; the toast is read only after
        // that.
        Ui.waitUntil("the submit", () -> express.isFinishing());
        assertEquals("退货物流已提交", ShadowToast.getTextOfLatestToast());

        // Reopening from the list reads the new state back: the same row now starts the deal-with
        // screen.
        Activity state = openRefunding("黑色 ", ToApplyForRefundDealWithActivity.class);
        assertTrue(Ui.text(state.getWindow().getDecorView()).contains("已退货，等待商家处理您退款申请"));
    }

    /** The seller refused: the refund opens from 退款中 with the result and the entry to ask the platform to step in. */
    @Test
    public void refusedRefundShowsTheResultAndTheInterventionEntry() {
        Activity state = openRefunding("白色 ", ToApplyForRefundDealWithActivity.class);
        assertTrue(Ui.text(state.getWindow().getDecorView()).contains("卖家拒绝了您的退款申请"));
        // The intervention entry stays visible on a refused refund.
        assertEquals(View.VISIBLE, state.findViewById(R.id.ll_intervention).getVisibility());
    }

    /** 待评价 → 去评价: text, stars and a photo are published; the order then reads 交易成功. */
    @Test
    public void evaluateReceivedOrder() throws Exception {
        GoodsOrderActivity orders = openOrders(4);
        RecyclerView list = page(orders, R.id.contentViewPager, 4);
        Ui.waitUntil("the orders to evaluate", () -> Ui.text(list).contains("纯棉商务长袖衬衫"));
        row(list, "纯棉商务长袖衬衫").findViewById(R.id.btn_evaluation).performClick();
        Activity publish = open(GoodsEvaluationPublishActivity.class);
        RecyclerView goods = publish.findViewById(R.id.recyclerView);
        // The shirt order holds one goods, so the form shows one review item.
        Ui.waitUntil("the goods", () -> goods.getChildCount() == 1);
        // The star children are zero-based: index 3 is the fourth star (很好), 4 the fifth (非常好) and
        // 2 the third (一般), which the assertion below reads back in the order the bars appear.
        View item = goods.getChildAt(0);
        ((EditText) item.findViewById(R.id.et_refund_bz)).setText("很合身，面料舒服");
        ((ViewGroup) item.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        ((ViewGroup) item.findViewById(R.id.ratingbar_logistics)).getChildAt(4).performClick();
        ((ViewGroup) item.findViewById(R.id.ratingbar_service)).getChildAt(2).performClick();
        assertTrue(Ui.text(item).contains("很好\n非常好\n一般"));
        putPicture("shirt.png");
        RecyclerView photos = item.findViewById(R.id.recycler_view);
        photos.getChildAt(0).performClick();
        Ui.waitUntil("the photo", () -> photos.getChildCount() == 2);
        // The photo tap came just before, so the publish tap waits out the guard.
        tapLater(publish.findViewById(R.id.tv_right));
        SuccessEvaluationActivity success = open(SuccessEvaluationActivity.class);
        // The success screen's button leads to the goods' reviews, where the published text must
        // appear.
        success.findViewById(R.id.btn_evaluation).performClick();
        Activity reviews = open(EvaluationGoodsActivity.class);
        Ui.waitUntil("the review", () -> Ui.text(reviews.getWindow().getDecorView()).contains("很合身，面料舒服"));
        // The same storage check as in the refund test, for shirt.png.
        assertEquals(200, ((HttpURLConnection) new URL("http://127.0.0.1/bucket-shanghai-dev/shirt.png").openConnection()).getResponseCode());

        // Tab 0 lists every order, where the reviewed shirt order now reads 交易成功.
        GoodsOrderActivity again = openOrders(0);
        RecyclerView all = page(again, R.id.contentViewPager, 0);
        Ui.waitUntil("all orders", () -> Ui.text(all).contains("纯棉商务长袖衬衫"));
        assertTrue(Ui.text(row(all, "纯棉商务长袖衬衫")).contains("交易成功"));
    }

    /** The row buttons follow the order state: a finished order is deleted, an unpaid one goes to the cashier, goods already in after-sale offer none. */
    @Test
    public void rowActionsFollowOrderState() {
        GoodsOrderActivity orders = openOrders(0);
        RecyclerView all = page(orders, R.id.contentViewPager, 0);
        // Eight orders are on tab 0 after the restart.
        Ui.waitUntil("all orders", () -> all.getChildCount() == 8);
        // The T-shirt order offers no after-sale entry, while the tea order, still waiting to
        // ship, does.
        assertFalse(Ui.text(row(all, "基础款纯色T恤")).contains("申请售后"));
        assertTrue(Ui.text(row(all, "正山小种红茶")).contains("申请售后"));

        row(all, "蓝色碎花 S").findViewById(R.id.btn_payment).performClick();
        // started reads the cashier intent without building the cashier screen.
        Bundle pay = started(PayShowDialogActivity.class).getExtras();
        // ordersIdList [1] and 149.0 are the unpaid order's id and amount as the server gave them.
        assertEquals(List.of(1), pay.getSerializable("ordersIdList"));
        assertEquals(149.0, pay.getDouble("actualMoney"), 0);

        row(all, "明前西湖龙井").findViewById(R.id.btn_delete_order).performClick();
        // Deleting drops the row count from 8 to 7.
        Ui.waitUntil("the reload", () -> all.getChildCount() == 7);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        assertFalse(Ui.text(all).contains("明前西湖龙井"));
    }

    /** The refund form keeps the amount within what was paid for the goods and needs a reason; neither reaches the server. */
    @Test
    public void refundFormRefusesTooMuchOrNoReason() throws Exception {
        Activity form = openRefundFormOfOrderToShip();
        // The form starts at the full amount paid, 120.00.
        assertEquals("¥120.00", ((EditText) form.findViewById(R.id.tv_refund_amount)).getText().toString());

        ((EditText) form.findViewById(R.id.tv_refund_amount)).setText("¥120.01");
        // ¥120.01 is one cent over 120.00 and is refused by the form before any request.
        form.findViewById(R.id.btn_tj).performClick();
        assertEquals("修改金额不能高于可退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_refund_amount)).setText("¥120");
        // ¥120 equals the limit, so the amount check passes and the missing reason stops the
        // submit; tapLater because the refused tap was just before.
        tapLater(form.findViewById(R.id.btn_tj));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The form still being open shows nothing was submitted.
        assertFalse(form.isFinishing());
    }

    /** ToApplyForRefundNextActivity and ToApplyPlatformInterventionActivity list the goods they are given. */
    @Test
    public void otherRefundScreensListTheGoodsTheyAreGiven() {
        // Only the name is set, which is the text the test looks for on each screen.
        OrderGoodsBean tea = new OrderGoodsBean();
        tea.setGoodsName("正山小种红茶");
        ArrayList<OrderGoodsBean> goods = new ArrayList<>(List.of(tea));
        for (Class<? extends Activity> screen : List.of(ToApplyForRefundNextActivity.class, ToApplyPlatformInterventionActivity.class)) {
            // Both extra keys carry the same list, so each screen finds the goods under whichever
            // of the two it reads.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("mCartItemProductListNext", goods).putExtra("mGoodsListNext", goods);
            Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
            Ui.waitUntil(screen.getSimpleName() + "'s goods", () -> Ui.text(shown.getWindow().getDecorView()).contains("正山小种红茶"));
        }
    }

    /** 退款中 → the refund whose row shows text: opens the screen the app starts for its state. */
    static <T extends Activity> T openRefunding(String text, Class<T> screen) {
        Activity refunds = Robolectric.buildActivity(GoodsOrderRefundActivity.class).setup().get();
        // Page 1 of the refund list is the 退款中 tab.
        RecyclerView refunding = page(refunds, R.id.contentViewPager, 1);
        Ui.waitUntil("the refunds", () -> Ui.text(refunding).contains(text));
        row(refunding, text).performClick();
        return open(screen);
    }

    /** Waits for the app to start a screen of that class, and returns the intent it used. */
    static Intent started(Class<? extends Activity> screen) {
        // One-element array, so the lambda can set it.
        Intent[] found = new Intent[1];
        Ui.waitUntil(screen.getSimpleName(), () -> {
            // Each poll drains the application's whole queue of started intents; a later match
            // overwrites an earlier one, so the last start of that class wins, and intents for
            // other screens are dropped.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the screen the app has just started, with the extras it was given. */
    static <T extends Activity> T open(Class<T> screen) {
        // Building with the fired intent gives the screen the extras the app set.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** Puts an image into the pictures folder, where the gallery picks it up. */
    static void putPicture(String name) throws Exception {
        // The folder is created if absent; the result of mkdirs is ignored, since it is false when
        // the folder already exists.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            // A 4×4 ARGB bitmap is enough for a valid PNG, and PNG being lossless, the quality of
            // 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps a view once the screens' one-second guard against double taps has passed. */
    static void tapLater(View view) throws InterruptedException {
        // 1100 ms of real time clears the one-second guard with 100 ms to spare.
        Thread.sleep(1100);
        view.performClick();
    }

    /** Taps the row with the text in a dialog's list. */
    static void pick(Dialog dialog, String text) {
        // Each choice dialog used here lists its choices in coupons_rv.
        RecyclerView choices = dialog.findViewById(R.id.coupons_rv);
        // The choices may load after the dialog shows, so the text is awaited before the row is
        // looked up.
        Ui.waitUntil(text, () -> Ui.text(choices).contains(text));
        row(choices, text).performClick();
    }

    /**
     * The tab index goes in under "orderType", as the order shortcuts put it; the tests then read
     * the pager page of the same index.
     */
    static GoodsOrderActivity openOrders(int orderType) {
        Bundle extras = new Bundle();
        extras.putInt("orderType", orderType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtras(extras);
        return Robolectric.buildActivity(GoodsOrderActivity.class, intent).setup().get();
    }

    /** The order list on page index of the pager pagerId. */
    static RecyclerView page(Activity screen, int pagerId, int index) {
        ViewPager pager = screen.findViewById(pagerId);
        // The fragment at that index must already have a view, or this throws; the tests wait for
        // one where it may not exist yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    /** The shown row of a list whose texts contain text. */
    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, and the first whose text contains the string wins,
        // so each text used must match one row; the trailing space in "白色 " narrows the match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The error carries the whole list's text to show what was there.
        throw new AssertionError("no row with " + text + " in\n" + Ui.text(list));
    }
}
