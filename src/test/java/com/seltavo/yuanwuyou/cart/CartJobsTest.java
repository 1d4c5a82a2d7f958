/*
 * Tests that drive the shopping cart and its checkout through the app's own screens, against the
 * StandInServer that setUp restarts and logs into before each test. openCart builds MainActivity,
 * switches to the cart tab and stores the activity and the cart list in fields, so it must run
 * before rows, row, line, lineOf and shown, which read those fields. The main looper is advanced
 * in 100 ms steps by settle, while pause sleeps in real time so a click is not dropped by the
 * screens' one-second guard. Started screens are read from the application's queue by started, and
 * fetch calls ApiClient directly to change or read what the server holds.
 */
package com.seltavo.yuanwuyou.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.seltavo.yuanwuyou.support.StandInServer.server;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.b.d;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureJavaActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.adapter.ShopCartRecycleViewAdapter;
import com.seltavo.yuanwuyou.ui.fragment.ShopCartFragment;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseOrderDetails;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CartJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    /**
     * Set by openCart and read by shown and by the checkout clicks on the bottom bar.
     */
    private MainActivity main;
    /**
     * The cart's RecyclerView, set by openCart; every row lookup goes through its current adapter.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // Restarts the server before logging in, so each test begins from the same cart, addresses
        // and orders.
        StandInServer.restart();
        Session.logIn();
    }

    /** Opens the cart tab from the app's start and waits for the server's cart. */
    private ShopCartFragment openCart() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Clicking the tab's radio button opens the cart the way a user does, instead of adding
        // the fragment directly.
        main.findViewById(R.id.cart_radiobtn).performClick();
        settle();
        ShopCartFragment cart = null;
        // Keeps the last ShopCartFragment found; if there is none, cart stays null and the next
        // line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCartFragment) cart = (ShopCartFragment) f;
        }
        list = cart.getView().findViewById(R.id.recyclerView_shop);
        // The adapter appears only after the server's cart arrives, so an empty or missing adapter
        // means it is still loading.
        Ui.waitUntil("the cart", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // One more looper pass lets the list lay out its rows before callers look up view holders.
        settle();
        return cart;
    }

    /** Screens drop a second click within a second of the first. */
    static void pause() {
        try {
            // 1100 ms is 100 ms past the one-second window, so the next click counts.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts an activity of the given class and returns its intent. */
    static Intent started(Class<?> screen) {
        // The application's shadow records each started activity in a queue that
        // getNextStartedActivity empties one intent at a time.
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda store the match, since a lambda can only capture
        // effectively final locals.
        Intent[] found = {null};
        Ui.waitUntil(screen.getSimpleName(), () -> {
            // Intents for other screens are taken off the queue and dropped; the loop stops on the
            // first match, so intents queued after it stay for later calls.
            for (Intent i = app.getNextStartedActivity(); i != null && found[0] == null; i = app.getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void settle() {
        // Runs main-looper work due within the next 100 ms of shadow time; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private List<d> rows() {
        // The adapter's data mixes store rows (CartGoods) and goods lines (CartItemProduct) in
        // display order.
        return ((ShopCartRecycleViewAdapter) list.getAdapter()).getData();
    }

    private View row(int position, int id) {
        // Settling first lets any rebind from a previous click finish;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // tall screen set in @Config leaves room for every row.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The position of the cart line of a goods subject. */
    private int line(String subject) {
        // A linear scan from the top, so the first line with that subject wins; rows() is read
        // again on each step and always sees the current data.
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i) instanceof CartItemProduct && ((CartItemProduct) rows().get(i)).getSubject().equals(subject)) return i;
        }
        throw new AssertionError("no line " + subject);
    }

    private String shown() {
        settle();
        // Ui.text gathers the text of the whole window, and the assertions below look for pieces
        // that end in a newline, so a match covers a full text.
        return Ui.text(main.getWindow().getDecorView());
    }

    @Test
    public void cartTabGroupsLinesByStoreTotalsTheSelectionAndChecksOut() {
        openCart();
        String text = shown();
        assertTrue(text, text.contains("潮流数码馆\n") && text.contains("江南茶舍\n") && text.contains("悦享生活旗舰店\n"));
        assertTrue(text, text.contains("明前西湖龙井 特级 250g\n"));
        // Seven rows are store rows and goods lines together; row 0 is a store row and row 1 is
        // its first line.
        assertEquals(7, rows().size());
        assertTrue(rows().get(0) instanceof CartGoods && rows().get(1) instanceof CartItemProduct);

        int tea = line("明前西湖龙井 特级 250g");
        // The test expects this click to set the total to 510.00 and the checkout count to 2.
        row(tea, R.id.checkbox).performClick();
        text = shown();
        assertTrue(text, text.contains("¥510.00\n") && text.contains("去结算(2)\n"));

        main.findViewById(R.id.btn_go_to_pay).performClick();
        Intent next = started(OrderSureJavaActivity.class);
        // mResponseCart carries only the stores that have a chosen line, so one chosen line gives
        // a list of one store.
        List<CartGoods> chosen = (List<CartGoods>) next.getSerializableExtra("mResponseCart");
        assertEquals(1, chosen.size());
        assertEquals("江南茶舍", chosen.get(0).getStoreName());
        // mPrice is the selected total sent to the order screen, the same 510.00 shown in the bar.
        assertEquals(510.0, next.getDoubleExtra("mPrice", 0), 0.001);
    }

    /** The shown view whose text is exactly the given one. */
    static View withText(View root, String text) {
        // A depth-first search that checks a view before its children and returns the first exact
        // match; callers get null when nothing matches, so a click on the result then fails with a
        // NullPointerException.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private CartItemProduct lineOf(String subject) {
        // Reads the line's bean from the adapter's data, so after a reload it reflects what the
        // server sent.
        return (CartItemProduct) rows().get(line(subject));
    }

    @Test
    public void quantityAndSpecChangesAreSavedOnTheServer() {
        // Adds goods 601 through the API before the cart opens, so the added goods are already in
        // the cart it loads.
        BaseResponse added = fetch(o -> ApiClient.addToCart("601", "1", Session.token(), o));
        assertEquals("已加入购物车", added.resMsg);
        ShopCartFragment cart = openCart();

        row(line("明前西湖龙井 特级 250g"), R.id.tv_add).performClick();
        // The toast appears only after the server answers, so this waits instead of checking at
        // once.
        Ui.waitUntil("the new quantity saved", () -> "数量已修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        row(line("每日坚果混合装"), R.id.tv_specifications).performClick();
        Ui.waitUntil("the spec dialog", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each option click can rebind the dialog's views, so the looper is settled before the
        // next option is searched.
        for (String option : new String[]{"原味", "15包"}) {
            settle();
            withText(dialog, option).performClick();
        }
        dialog.findViewById(R.id.join_pay).performClick();
        Ui.waitUntil("the new spec saved", () -> "规格已修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // reloadData puts in a new adapter, so a different adapter object is the sign that the
        // reload has finished.
        Object before = list.getAdapter();
        cart.reloadData();
        Ui.waitUntil("the cart reloaded", () -> list.getAdapter() != before);
        // Both values come from the reloaded cart, which shows that the plus click and the spec
        // change were saved on the server and not only in the list.
        assertEquals(3, lineOf("明前西湖龙井 特级 250g").getNum());
        assertEquals("15包", lineOf("每日坚果混合装").getSpec2Value());
    }

    /** A quantity typed as 0 becomes 1; one past any number becomes the stock left, and plus then says so. */
    @Test
    public void typedQuantitiesAreBroughtBetweenOneAndTheStock() {
        openCart();
        EditText count = (EditText) row(line("明前西湖龙井 特级 250g"), R.id.et_count);
        // The field clamps while the text is being set, so the assertion right after setText
        // already sees the corrected value.
        count.setText("0");
        assertEquals("1", count.getText().toString());
        // A value far above any stock is brought down to the line's remainder; a plus click at
        // that limit then gives the out-of-stock toast.
        count.setText("99999999999");
        assertEquals(String.valueOf(lineOf("明前西湖龙井 特级 250g").getRemainder()), count.getText().toString());
        row(line("明前西湖龙井 特级 250g"), R.id.tv_add).performClick();
        assertEquals("该规格的商品库存不足", ShadowToast.getTextOfLatestToast());
    }

    /** Delete in the long-press menu of a store's row leaves the cart as it is. */
    @Test
    public void deleteFromTheLongPressMenuOfAStoreRowKeepsTheCart() {
        openCart();
        // Position 0 is a store row, not a goods line.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 删除
        settle();
        // Still seven rows, the same count openCart found.
        assertEquals(7, rows().size());
    }

    @Test
    public void checkOutNeedsASelectionAndSelectAllLeavesOutGoodsOffTheShelf() throws Exception {
        openCart();
        main.findViewById(R.id.btn_go_to_pay).performClick();
        assertEquals("你还没有选择任何商品", ShadowToast.getTextOfLatestToast());
        // Each pause keeps the next click outside the one-second window of the last click.
        pause();
        main.findViewById(R.id.checkbox_all).performClick();
        // Select-all picks 4 lines for 1238.00, while goods that are off the shelf stay
        // unselected.
        assertTrue(shown(), shown().contains("¥1238.00\n去结算(4)\n"));
        pause();
        main.findViewById(R.id.btn_go_to_pay).performClick();
        Intent next = started(OrderSureJavaActivity.class);
        List<CartGoods> chosen = (List<CartGoods>) next.getSerializableExtra("mResponseCart");
        // Three stores have a chosen line; the first store sends only its headphone line, while
        // the whole cart list below still holds both of its goods.
        assertEquals(3, chosen.size());
        assertEquals("潮流数码馆", chosen.get(0).getStoreName());
        assertEquals(1, chosen.get(0).getGoods().size());
        assertEquals("主动降噪蓝牙耳机 Pro", chosen.get(0).getGoods().get(0).getSubject());
        List<CartGoods> all = (List<CartGoods>) next.getSerializableExtra("mCartGoodstExpressTemplateList");
        assertEquals("the whole cart keeps the store's goods left out", 2, all.get(0).getGoods().size());

        // each store's card takes its own height, one below the other
        OrderSureJavaActivity order = Robolectric.buildActivity(OrderSureJavaActivity.class, next).setup().visible().get();
        RecyclerView cards = order.findViewById(R.id.recyclerView_order);
        Ui.waitUntil("the store cards", () -> cards.getChildCount() == 3);
        settle();
        // Cards touch edge to edge, and the first one is shorter than a third of the window, so no
        // card is stretched to fill the screen.
        assertEquals(cards.getChildAt(0).getBottom(), cards.getChildAt(1).getTop());
        assertTrue(cards.getChildAt(0).getHeight() < order.getWindow().getDecorView().getHeight() / 3);

        // each store's note goes with that store's order
        ((EditText) cards.getChildAt(0).findViewById(R.id.et_note_type)).setText("请用礼盒包装");
        ((EditText) cards.getChildAt(1).findViewById(R.id.et_note_type)).setText("周末送货");
        pause();
        order.findViewById(R.id.btn_sure_pay).performClick();
        // ordersIdList holds one order id per store, in the same order as the cards, which lets
        // each note be matched to its order.
        List<Integer> orders = (List<Integer>) started(PayShowDialogActivity.class).getSerializableExtra("ordersIdList");
        assertEquals("请用礼盒包装", remarkOf(orders.get(0)));
        assertEquals("周末送货", remarkOf(orders.get(1)));
    }

    /** The note the server keeps with an order, from its details (the app's order beans leave it out). */
    private static String remarkOf(int orderId) throws Exception {
        // Asks the server directly and reads data.remark from the JSON answer.
        return server("/app/orders/details", "orderId", String.valueOf(orderId), "token", Session.token()).getAsJsonObject("data").get("remark").getAsString();
    }

    @Test
    public void deleteInEditModeRemovesTheCheckedLinesFromTheServersCart() {
        ShopCartFragment cart = openCart();
        // tv_right switches the cart into edit mode, where the bottom button deletes instead of
        // checking out.
        main.findViewById(R.id.tv_right).performClick();
        row(line("明前西湖龙井 特级 250g"), R.id.checkbox).performClick();
        assertTrue(shown().contains("删除(2)\n"));
        pause();
        main.findViewById(R.id.btn_go_to_pay).performClick();
        // Seven rows become five: the tea line and its store row both go, because that store had
        // no other line.
        assertEquals(5, rows().size());

        // PendingWork.land is the helper that finishes pending work.
        PendingWork.land(); // the delete reaches the server before the cart is asked again
        Object before = list.getAdapter();
        cart.reloadData();
        Ui.waitUntil("the cart reloaded", () -> list.getAdapter() != before);
        // The reloaded cart from the server also has five rows, so the delete was saved there and
        // not only in the list.
        assertEquals(5, rows().size());
        assertTrue(!shown().contains("明前西湖龙井") && !shown().contains("江南茶舍"));
    }

    /** Checks the tea out of the cart the way a person does and returns the order screen. */
    private OrderSureJavaActivity checkOutTea() {
        openCart();
        row(line("明前西湖龙井 特级 250g"), R.id.checkbox).performClick();
        // Unlike the other checkout tests, no pause comes between the checkbox click and the pay
        // click here.
        main.findViewById(R.id.btn_go_to_pay).performClick();
        Intent next = started(OrderSureJavaActivity.class);
        return Robolectric.buildActivity(OrderSureJavaActivity.class, next).setup().visible().get();
    }

    @Test
    public void checkOutTheCartWithARedPacketAndPlaceTheOrder() {
        OrderSureJavaActivity order = checkOutTea();
        View screen = order.getWindow().getDecorView();
        // Before the red packet, the screen shows 480.00 with 30.00 off once the address and costs
        // have loaded.
        Ui.waitUntil("address and costs", () -> Ui.text(screen).contains("浙江省杭州市西湖区文三路100号\n") && Ui.text(screen).contains("¥480.00\n优惠 ¥30.00\n"));
        assertTrue(Ui.text(screen).contains("江南茶舍\n明前西湖龙井 特级 250g\n"));

        order.findViewById(R.id.view_package).performClick();
        Ui.waitUntil("the red packets", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        settle();
        RecyclerView packets = dialog.findViewById(R.id.coupons_rv);
        // The red-packet dialog offers two packets, and the first one is claimed.
        assertEquals(2, packets.getAdapter().getItemCount());
        withText(packets.getChildAt(0), "立即领取").performClick();
        // Claiming the packet takes 5.00 more off: 480.00 becomes 475.00 and the discount goes
        // from 30.00 to 35.00.
        Ui.waitUntil("the cost with the red packet", () -> Ui.text(screen).contains("¥475.00\n优惠 ¥35.00\n"));

        pause();
        order.findViewById(R.id.btn_sure_pay).performClick();
        Intent cashier = started(PayShowDialogActivity.class);
        assertEquals(1, ((List<?>) cashier.getSerializableExtra("ordersIdList")).size());
        // actualMoney carries the amount after the red packet, not the amount before it.
        assertEquals(475.0, cashier.getDoubleExtra("actualMoney", 0), 0.001);
    }

    /** Runs one call of the app's network client and returns the server's answer. */
    @SuppressWarnings("unchecked")
    static <T> T fetch(java.util.function.Consumer<BaseObserver<T>> call) {
        Object[] out = {null};
        // An anonymous observer keeps the answer, or the error, in out[0], so a single wait covers
        // both outcomes.
        call.accept(new BaseObserver<T>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onSuccess(T answer) {
                out[0] = answer;
            }

            @Override
            protected void onFailure(Throwable e) {
                out[0] = e;
            }

            @Override
            protected boolean shouldShowDialog() {
                // Returning false keeps the observer from asking for a progress dialog during the
                // call.
                return false;
            }
        });
        // A success that delivers null leaves out[0] null, so this wait does not end on such an
        // answer.
        Ui.waitUntil("the server's answer", () -> out[0] != null);
        // A failure is thrown again as an AssertionError, so a failed call fails the test instead
        // of returning the Throwable.
        if (out[0] instanceof Throwable) throw new AssertionError((Throwable) out[0]);
        return (T) out[0];
    }

    @Test
    public void payingTheCartOrderWithNoPaymentAppLeavesItUnpaid() {
        OrderSureJavaActivity order = checkOutTea();
        Ui.waitUntil("the costs", () -> Ui.text(order.getWindow().getDecorView()).contains("优惠 ¥30.00\n"));
        order.findViewById(R.id.btn_sure_pay).performClick();
        Intent toCashier = started(PayShowDialogActivity.class);
        int orderId = ((List<Integer>) toCashier.getSerializableExtra("ordersIdList")).get(0);
        // The cashier is built from the intent the order screen started, so it receives the new
        // order's id and amount.
        PayShowDialogActivity cashier = Robolectric.buildActivity(PayShowDialogActivity.class, toCashier).setup().get();
        assertTrue(Ui.text(cashier.getWindow().getDecorView()).contains("支付宝支付 ¥480.00\n"));

        int toasts = ShadowToast.shownToastCount();
        cashier.findViewById(R.id.btn_pay).performClick();
        // The payment result is reported only by a toast, so the wait is on the toast count rising
        // above its earlier value.
        Ui.waitUntil("Alipay's answer", () -> ShadowToast.shownToastCount() > toasts);
        assertTrue(order.isFinishing());
        assertTrue(!cashier.isFinishing());
        ResponseOrderDetails details = fetch(o -> ApiClient.loadOrderDetails(String.valueOf(orderId), Session.token(), o));
        // The order was placed but not paid; the test expects state 1 for that.
        assertEquals(1, details.data.getOrderState());
    }

    /** A user with no address (lisi) pays on OrderSureActivity's checkout: the screen asks for an address. */
    @Test
    public void payingWithoutAnAddressAsksForOne() {
        Session.logIn("lisi");
        // Empty goods lists and a price of 10.0 are enough for this screen to reach its address
        // check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSureActivity.class)
                .putExtra("mCartGoodstExpressTemplateList", new ArrayList<CartGoods>())
                .putExtra("mResponseCart", new ArrayList<CartGoods>()).putExtra("mPrice", 10.0);
        OrderSureActivity order = Robolectric.buildActivity(OrderSureActivity.class, intent).setup().get();
        // Lets the address lookup finish first, so the pay click sees that this user has no
        // address.
        PendingWork.land();
        pause();
        order.findViewById(R.id.btn_sure_pay).performClick();
        settle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }
}
