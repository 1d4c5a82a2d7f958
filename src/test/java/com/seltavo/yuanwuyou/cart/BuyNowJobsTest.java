/*
 * Drives the order-confirmation screen through buy-now, group-buy and bargain purchases, and
 * checks the coupons list and the WeChat pay result screen, against a StandInServer restarted and
 * logged into before each test. buyNow and the bargain test build the extras the order screen is
 * opened with, from goods data fetched through ApiClient. open builds and shows a screen, shown
 * settles pending work and returns its window's text, and started (from CartJobsTest) gives the
 * intent for the next screen so the test can open it itself. Results are checked both on screen
 * and by fetching orders back from the server.
 */
package com.seltavo.yuanwuyou.cart;

import static com.seltavo.yuanwuyou.cart.CartJobsTest.fetch;
import static com.seltavo.yuanwuyou.cart.CartJobsTest.pause;
import static com.seltavo.yuanwuyou.cart.CartJobsTest.settle;
import static com.seltavo.yuanwuyou.cart.CartJobsTest.started;
import static com.seltavo.yuanwuyou.cart.CartJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsInfo;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsOrder;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpecSku;
import com.seltavo.yuanwuyou.base.network.response.ResponseIString;
import com.seltavo.yuanwuyou.bean.GoodsInfoPassData;
import com.seltavo.yuanwuyou.bean.GoodsSpecSkuBean;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.base.util.AlipayManager;
import com.seltavo.yuanwuyou.ui.activity.AddressListActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderActivity;
import com.seltavo.yuanwuyou.ui.activity.SuccessPayPinTuanActivity;
import com.seltavo.yuanwuyou.wxapi.WXPayEntryActivity;
import com.seltavo.yuanwuyou.wxapi.WXWebpageShare;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.seltavo.yuanwuyou.ui.activity.CouponsActivity;
import com.seltavo.yuanwuyou.ui.activity.InvoiceActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureObjectJavaActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class BuyNowJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    @Before
    public void setUp() {
        // Restarting before logging in gives each test fresh server data and a session made on it.
        StandInServer.restart();
        Session.logIn();
    }

    /** The intent GoodsDetailActivity's buy dialogs start the order screen with (pin 0 buy, 1 group-buy). */
    private static Intent buyNow(int goodsId, String skuId, int count, int pin) {
        ResponseGoodsInfo info = fetch(o -> ApiClient.loadGoodsInfo(String.valueOf(goodsId), Session.token(), o));
        ResponseGoodsSpecSku skus = fetch(o -> ApiClient.loadGoodsSpecSku(String.valueOf(goodsId), o));
        // Throws NoSuchElementException if the goods have no sku with this id.
        GoodsSpecSkuBean sku = skus.data.stream().filter(s -> s.getId().equals(skuId)).findFirst().get();
        sku.setPrice(sku.getCommonPrice()); // GoodsDetailActivity hands commonPrice over as price
        GoodsInfoPassData pass = new GoodsInfoPassData();
        pass.setGoodsInfo(info.data);
        pass.setGoodsSpecSkuBean(sku);
        Bundle extras = new Bundle();
        extras.putSerializable("mResponseCart", pass);
        extras.putInt("mCount", count);
        extras.putInt("pin", pin);
        extras.putInt("joinPinTuan", pin);
        // A group buy (pin 1) is sent with custIdPin and pinOrderId "0"; a plain buy gets
        // distribution 0 instead.
        if (pin == 1) {
            extras.putString("custIdPin", "0");
            extras.putString("pinOrderId", "0");
        } else {
            extras.putInt("distribution", 0);
        }
        return new Intent(RuntimeEnvironment.getApplication(), OrderSureObjectJavaActivity.class).putExtras(extras);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // visible() attaches the views to a window, which the text and click helpers here read
        // from.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static String shown(Activity screen) {
        // Settling first lets pending work update the views before their text is read.
        settle();
        return Ui.text(screen.getWindow().getDecorView());
    }

    @Test
    public void buyOneGoodsNowWithTheServersCostACouponAndARedPacket() {
        OrderSureObjectJavaActivity order = open(OrderSureObjectJavaActivity.class, buyNow(2, "201", 2, 0));
        // Sku 201 bought twice costs ¥218.00, which appears twice in the window text.
        Ui.waitUntil("address and cost", () -> shown(order).contains("浙江省杭州市西湖区文三路100号\n") && shown(order).contains("¥218.00\n¥218.00\n"));

        order.findViewById(R.id.view_discount).performClick();
        Ui.waitUntil("the coupons", () -> ShadowDialog.getLatestDialog() != null);
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        settle();
        withText(coupons, "立即领取").performClick();
        // The coupon takes ¥20 off: 218 becomes 198.
        Ui.waitUntil("the cost with the coupon", () -> shown(order).contains("¥198.00\n¥198.00\n"));

        pause();
        order.findViewById(R.id.view_package).performClick();
        // The latest dialog stays the coupons one until the red packets open, so the wait compares
        // decor views rather than checking for null.
        Ui.waitUntil("the red packets", () -> ShadowDialog.getLatestDialog().getWindow().getDecorView() != coupons);
        View packets = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        settle();
        withText(packets, "立即领取").performClick();
        // The red packet takes ¥5 more off: 198 becomes 193.
        Ui.waitUntil("the cost with the red packet", () -> shown(order).contains("¥193.00\n¥193.00\n"));

        pause();
        order.findViewById(R.id.btn_sure_pay).performClick();
        Intent toCashier = started(PayShowDialogActivity.class);
        // pinPay 0 marks a plain buy to the cashier; the group-buy test expects 1.
        assertEquals(0, toCashier.getIntExtra("pinPay", -1));
        // The placed order is read back from the server: the first order in list "1" must hold the
        // shirt, count 2, and the amount the cashier was given, to within 0.001.
        ResponseGoodsOrder unpaid = fetch(o -> ApiClient.loadGoodsOrders("1", "1", Session.token(), o));
        assertEquals("纯棉商务长袖衬衫", unpaid.data.get(0).getGoodsList().get(0).getGoodsName());
        assertEquals(2, unpaid.data.get(0).getGoodsList().get(0).getNum());
        assertEquals(toCashier.getDoubleExtra("actualMoney", 0), unpaid.data.get(0).getActualMoney(), 0.001);
    }

    @Test
    public void pickAnotherAddressAndAskForACompanyInvoice() {
        OrderSureObjectJavaActivity order = open(OrderSureObjectJavaActivity.class, buyNow(2, "201", 2, 0));
        Ui.waitUntil("the cost", () -> shown(order).contains("¥218.00\n¥218.00\n"));
        order.findViewById(R.id.rl_goto_address).performClick();
        Intent pick = started(AddressListActivity.class);
        AddressListActivity addresses = open(AddressListActivity.class, pick);
        Ui.waitUntil("the addresses", () -> withText(addresses.getWindow().getDecorView(), "科技园南路8号") != null);
        // The text view sits inside the row; the loop climbs to the RecyclerView's direct child,
        // the row that takes the click.
        View row = withText(addresses.getWindow().getDecorView(), "科技园南路8号");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // Robolectric does not pass results between activities built separately, so the address
        // screen's result is handed to the order screen by hand.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        Ui.waitUntil("the new address", () -> shown(order).contains("广东省深圳市南山区科技园南路8号\n"));

        pause();
        order.findViewById(R.id.view_invoice).performClick();
        InvoiceActivity invoice = open(InvoiceActivity.class, started(InvoiceActivity.class));
        // Picking the company invoice shows its fields and hides the personal ones; submitting
        // then toasts the choice.
        invoice.findViewById(R.id.checkbox_qy).performClick();
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_qy).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_gr).getVisibility());
        pause();
        invoice.findViewById(R.id.sbtn_submit).performClick();
        assertEquals("企业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupBuyIsPlacedStaysUnpaidWithoutAlipayAndItsSuccessOpensTheGroupSuccessScreen() throws Exception {
        OrderSureObjectJavaActivity order = open(OrderSureObjectJavaActivity.class, buyNow(1, "101", 1, 1));
        // Sku 101 bought once as a group buy costs ¥129.00.
        Ui.waitUntil("the group-buy cost", () -> shown(order).contains("¥129.00\n¥129.00\n"));
        order.findViewById(R.id.btn_sure_pay).performClick();
        Intent toCashier = started(PayShowDialogActivity.class);
        assertEquals(1, toCashier.getIntExtra("pinPay", -1));

        PayShowDialogActivity cashier = open(PayShowDialogActivity.class, toCashier);
        // The toast count is taken before paying so the wait below ends on Alipay's new toast, not
        // an earlier one.
        int toasts = ShadowToast.shownToastCount();
        cashier.findViewById(R.id.btn_pay).performClick();
        Ui.waitUntil("Alipay's answer", () -> ShadowToast.shownToastCount() > toasts);
        // Still unpaid, the group order is first in list "5", and its id is the first in the
        // ordersIdList the cashier received.
        ResponseGoodsOrder toPay = fetch(o -> ApiClient.loadGroupOrders("5", "1", Session.token(), o));
        assertEquals(((List<?>) toCashier.getSerializableExtra("ordersIdList")).get(0), toPay.data.get(0).getOrdersId());
        assertEquals("法式碎花连衣裙 夏季新款", toPay.data.get(0).getGoodsListPin().get(0).getGoodsName());

        // Alipay's app is not here to answer 9000: take the success path the cashier set up for that answer.
        Field callback = AlipayManager.class.getDeclaredField("payCallback");
        // setAccessible lets the reflective read succeed whatever the field's access; calling the
        // callback the cashier left on the AlipayManager instance must then open the group success
        // screen.
        callback.setAccessible(true);
        ((AlipayManager.PayCallback) callback.get(AlipayManager.getInstance())).onPaySuccess();
        SuccessPayPinTuanActivity success = open(SuccessPayPinTuanActivity.class, started(SuccessPayPinTuanActivity.class));
        assertTrue(shown(success).contains("支付成功\n商家已收到您的订单，开始备货中\n测试用户\n"));
    }

    @Test
    public void bargainedGoodsAreTakenWithoutPayment() {
        for (int i = 0; i < 2; i++) {
            // Two cuts, each of which must answer with the success text; the goods are then read
            // again so the order screen gets their state after the cuts.
            ResponseIString cut = fetch(o -> ApiClient.startBargain("3", Session.token(), o));
            assertTrue(cut.resMsg.startsWith("成功砍掉"));
        }
        ResponseGoodsInfo info = fetch(o -> ApiClient.loadGoodsInfo("3", Session.token(), o));
        Bundle extras = new Bundle(); // as GoodsDetailActivity's "receive" button puts them
        extras.putSerializable("mGoodsInfo", info.data);
        extras.putInt("mCount", 1);
        extras.putInt("pin", 3);
        extras.putInt("joinPinTuan", 0);
        extras.putInt("distribution", 0);
        extras.putInt("bargain", 1);
        extras.putString("specValue", "黑白灰/L");
        extras.putString("SpecId", "302");
        OrderSureObjectJavaActivity order = open(OrderSureObjectJavaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderSureObjectJavaActivity.class).putExtras(extras));
        Ui.waitUntil("the address", () -> shown(order).contains("浙江省杭州市西湖区文三路100号\n"));
        // After bargaining, the goods show at ¥0.00 with spec 黑白灰/L and count 1.
        assertTrue(shown(order).contains("基础款纯色T恤 3件装\n黑白灰/L\n¥0.00\n1\n"));

        order.findViewById(R.id.btn_sure_pay).performClick();
        started(GoodsOrderActivity.class);
        assertEquals("领取成功，等待商家发货", ShadowToast.getTextOfLatestToast());
        // Taking the goods toasts, opens the order list and closes the order screen; the order
        // then sits first in list "2" with 0 paid.
        assertTrue(order.isFinishing());
        ResponseGoodsOrder toShip = fetch(o -> ApiClient.loadGoodsOrders("2", "1", Session.token(), o));
        assertEquals("基础款纯色T恤 3件装", toShip.data.get(0).getGoodsList().get(0).getGoodsName());
        assertEquals(0.0, toShip.data.get(0).getActualMoney(), 0.001);
    }

    /**
     * Clicks a tab by its label and waits until the page for the pager's current item shows
     * exactly count rows. Pages are found by a tag ending in ":" plus the position, as
     * FragmentPagerAdapter names them; a matching page with another count returns false and the
     * wait goes on.
     */
    private static void openTab(CouponsActivity screen, String tab, int count) {
        withText(screen.findViewById(R.id.tabSegment), tab).performClick();
        ViewPager pager = screen.findViewById(R.id.contentViewPager);
        Ui.waitUntil(tab, () -> {
            settle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getTag() != null && f.getTag().endsWith(":" + pager.getCurrentItem()) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
                }
            }
            return false;
        });
    }

    @Test
    public void couponsAreListedByState() {
        CouponsActivity coupons = open(CouponsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class));
        // All six coupons show under the first tab; the 4 usable, 1 used and 1 expired add up to
        // that.
        openTab(coupons, "全部", 6);
        openTab(coupons, "可用红包", 4);
        openTab(coupons, "已使用", 1);
        openTab(coupons, "已失效", 1);
        // The expired tab's row shows the coupon's name, shop, validity range and state.
        assertTrue(shown(coupons).contains("数码满1000减100\n潮流数码馆全店可用\n使用期限2025-01-01 00:00:00-2025-06-30 23:59:59\n已失效\n"));
    }

    @Test
    public void weChatPayResultIsShownAndSharingNeedsWeChat() {
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args reply = new MMessageActV2.Args(); // what WeChat sends back to the app's entry screen
        reply.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        reply.targetClassName = WXPayEntryActivity.class.getName();
        reply.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        reply.bundle = new Bundle();
        // The cancelled PayResp is written into the bundle and sent as a WeChat reply addressed to
        // WXPayEntryActivity; the app then starts that screen, which shows the cancel text and
        // finishes.
        cancelled.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), reply);
        WXPayEntryActivity result = open(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
        assertTrue(shown(result).contains("您已取消支付\n"));
        assertTrue(result.isFinishing());

        // With no WeChat app installed, sharing stops at a toast saying so.
        WXWebpageShare.shareWebpage(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", "http://example.com/goods/1",
                "法式碎花连衣裙", "", null, 1);
        settle();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
