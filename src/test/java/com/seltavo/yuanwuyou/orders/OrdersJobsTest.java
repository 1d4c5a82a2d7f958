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
import android.widget.EditText;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderPinActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderRefundActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefunAgreedActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundLogisticsActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundDealWithActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundNextActivity2;
import com.seltavo.yuanwuyou.ui.activity.LogisticsDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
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

    @Before
    public void setUp() {
        StandInServer.restart();
        Session.logIn();
    }

    /** 待收货 → 确认收货 on the earbuds order: the server moves it to 待评价. */
    @Test
    public void confirmReceiptMovesOrderToEvaluate() {
        GoodsOrderActivity orders = openOrders(3);
        RecyclerView list = page(orders, R.id.contentViewPager, 3);
        Ui.waitUntil("the orders to receive", () -> list.getChildCount() == 2);
        View row = row(list, "白色 ");
        row.findViewById(R.id.btn_goods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_join_information).performClick();
        Ui.waitUntil("the reload", () -> list.getChildCount() == 1);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());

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
        Ui.waitUntil("the unpaid group-buy orders", () -> unpaid.getChildCount() == 1);
        row(unpaid, "粉色碎花 S").findViewById(R.id.btn_cancle_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_join_information).performClick();
        Ui.waitUntil("the reload", () -> unpaid.getChildCount() == 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        ((ViewPager) orders.findViewById(R.id.contentViewPager)).setCurrentItem(3, false);
        RecyclerView cancelled = page(orders, R.id.contentViewPager, 3);
        Ui.waitUntil("the cancelled orders", () -> cancelled.getChildCount() == 2);
        assertTrue(Ui.text(row(cancelled, "粉色碎花 S")).contains("交易关闭"));
    }

    /** A tap on an order opens its details; 查看物流 opens the tracking the server holds for it. */
    @Test
    public void orderDetailsAndLogistics() {
        GoodsOrderActivity orders = openOrders(3);
        RecyclerView list = page(orders, R.id.contentViewPager, 3);
        Ui.waitUntil("the orders to receive", () -> list.getChildCount() == 2);
        row(list, "白色 ").performClick();
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        Ui.waitUntil("the details", () -> Ui.text(details.findViewById(R.id.recyclerView)).contains("20250901150000000003"));
        String shown = Ui.text(details.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("浙江省杭州市西湖区文三路100号") && shown.contains("主动降噪蓝牙耳机 Pro") && shown.contains("¥549.00"));

        row(list, "白色 ").findViewById(R.id.btn_logistics).performClick();
        Activity logistics = Robolectric.buildActivity(LogisticsDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        RecyclerView traces = logistics.findViewById(R.id.recyclerView_logistics);
        Ui.waitUntil("the traces", () -> traces.getChildCount() == 3);
        assertTrue(Ui.text(logistics.getWindow().getDecorView()).contains("杭州西湖营业部，派件员正在派送"));
    }

    /** 待发货 → 申请售后: reason, a lower amount and a photo go to the server; the refund then shows under 退款中. */
    @Test
    public void applyForRefundWithReasonAmountAndPhoto() throws Exception {
        GoodsOrderActivity orders = openOrders(2);
        RecyclerView list = page(orders, R.id.contentViewPager, 2);
        Ui.waitUntil("the orders to ship", () -> list.getChildCount() == 2);
        row(list, "正山小种红茶").findViewById(R.id.btn_refund).performClick();
        Activity apply = Robolectric.buildActivity(ToApplyForRefundActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        apply.findViewById(R.id.img_goto_refund).performClick();
        pick(ShadowDialog.getLatestDialog(), "我要退款(无需退货)");
        apply.findViewById(R.id.btn_refund_next).performClick();

        Activity form = Robolectric.buildActivity(ToApplyForRefundNextActivity2.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.tv_refund_amount)).setText("¥100.00");
        ((EditText) form.findViewById(R.id.et_refund_bz)).setText("不想等了");
        Dialog types = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.tv_content).performClick();
        Ui.waitUntil("the reasons", () -> ShadowDialog.getLatestDialog() != types);
        pick(ShadowDialog.getLatestDialog(), "不想要了");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "box.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView photos = form.findViewById(R.id.recycler_view);
        photos.getChildAt(0).performClick();
        Ui.waitUntil("the photo", () -> photos.getChildCount() == 2);
        form.findViewById(R.id.btn_tj).performClick();
        Ui.waitUntil("the submit", () -> "售后申请已提交，等待商家处理".equals(ShadowToast.getTextOfLatestToast()));
        Activity state = Robolectric.buildActivity(ToApplyForRefundDealWithActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertTrue(Ui.text(state.getWindow().getDecorView()).contains("等待商家处理您的退款申请"));
        HttpURLConnection photo = (HttpURLConnection) new URL("http://127.0.0.1/bucket-shanghai-dev/box.png").openConnection();
        assertEquals(200, photo.getResponseCode());

        Activity refunds = Robolectric.buildActivity(GoodsOrderRefundActivity.class).setup().get();
        RecyclerView refunding = page(refunds, R.id.contentViewPager, 1);
        Ui.waitUntil("the refunds", () -> Ui.text(refunding).contains("正山小种红茶"));
        assertTrue(Ui.text(row(refunding, "正山小种红茶")).contains("¥220.00"));
    }

    /** The seller agreed: 填写退货物流 sends express company and number; the refund then reads as returned. */
    @Test
    public void sendGoodsBackAfterSellerAgreed() throws Exception {
        Activity refunds = Robolectric.buildActivity(GoodsOrderRefundActivity.class).setup().get();
        RecyclerView refunding = page(refunds, R.id.contentViewPager, 1);
        Ui.waitUntil("the refunds", () -> Ui.text(refunding).contains("黑色 "));
        row(refunding, "黑色 ").performClick();
        Activity agreed = Robolectric.buildActivity(ToApplyForRefunAgreedActivity.class, shadowOf(refunds).getNextStartedActivity()).setup().get();
        assertTrue(Ui.text(agreed.getWindow().getDecorView()).contains("请尽快寄回退货商品"));
        agreed.findViewById(R.id.btn_logistics).performClick();
        Activity express = Robolectric.buildActivity(ToApplyForRefundLogisticsActivity.class, shadowOf(agreed).getNextStartedActivity()).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        express.findViewById(R.id.tv_logistics).performClick();
        Ui.waitUntil("the express companies", () -> ShadowDialog.getLatestDialog() != before);
        pick(ShadowDialog.getLatestDialog(), "顺丰速运");
        ((EditText) express.findViewById(R.id.et_Logistics)).setText("SF7654321");
        tapLater(express.findViewById(R.id.btn_tj));
        Ui.waitUntil("the submit", () -> express.isFinishing());
        assertEquals("退货物流已提交", ShadowToast.getTextOfLatestToast());

        Activity again = Robolectric.buildActivity(GoodsOrderRefundActivity.class).setup().get();
        RecyclerView list = page(again, R.id.contentViewPager, 1);
        Ui.waitUntil("the refunds", () -> Ui.text(list).contains("黑色 "));
        row(list, "黑色 ").performClick();
        Activity state = Robolectric.buildActivity(ToApplyForRefundDealWithActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(Ui.text(state.getWindow().getDecorView()).contains("已退货，等待商家处理您退款申请"));
    }

    /** Taps a view once the screens' one-second guard against double taps has passed. */
    static void tapLater(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
    }

    /** Taps the row with the text in a dialog's list. */
    static void pick(Dialog dialog, String text) {
        RecyclerView choices = dialog.findViewById(R.id.coupons_rv);
        Ui.waitUntil(text, () -> Ui.text(choices).contains(text));
        row(choices, text).performClick();
    }

    static GoodsOrderActivity openOrders(int orderType) {
        Bundle extras = new Bundle();
        extras.putInt("orderType", orderType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtras(extras);
        return Robolectric.buildActivity(GoodsOrderActivity.class, intent).setup().get();
    }

    /** The list of page index of the pager with id pagerId. */
    static RecyclerView page(Activity screen, int pagerId, int index) {
        ViewPager pager = screen.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    /** The shown row of a list whose texts contain text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in\n" + Ui.text(list));
    }
}
