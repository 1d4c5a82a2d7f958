package com.seltavo.yuanwuyou.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.b.d;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureJavaActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.adapter.ShopCartRecycleViewAdapter;
import com.seltavo.yuanwuyou.ui.fragment.ShopCartFragment;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CartJobsTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        StandInServer.restart();
        Session.logIn();
    }

    /** Opens the cart tab from the app's start and waits for the server's cart. */
    private ShopCartFragment openCart() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.cart_radiobtn).performClick();
        settle();
        ShopCartFragment cart = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCartFragment) cart = (ShopCartFragment) f;
        }
        list = cart.getView().findViewById(R.id.recyclerView_shop);
        Ui.waitUntil("the cart", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        settle();
        return cart;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private List<d> rows() {
        return ((ShopCartRecycleViewAdapter) list.getAdapter()).getData();
    }

    private View row(int position, int id) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The position of the cart line of a goods subject. */
    private int line(String subject) {
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i) instanceof CartItemProduct && ((CartItemProduct) rows().get(i)).getSubject().equals(subject)) return i;
        }
        throw new AssertionError("no line " + subject);
    }

    private String shown() {
        settle();
        return Ui.text(main.getWindow().getDecorView());
    }

    @Test
    public void cartTabGroupsLinesByStoreTotalsTheSelectionAndChecksOut() {
        openCart();
        String text = shown();
        assertTrue(text, text.contains("潮流数码馆\n") && text.contains("江南茶舍\n") && text.contains("悦享生活旗舰店\n"));
        assertTrue(text, text.contains("明前西湖龙井 特级 250g\n"));
        assertEquals(7, rows().size());
        assertTrue(rows().get(0) instanceof CartGoods && rows().get(1) instanceof CartItemProduct);

        int tea = line("明前西湖龙井 特级 250g");
        row(tea, R.id.checkbox).performClick();
        text = shown();
        assertTrue(text, text.contains("¥510.00\n") && text.contains("去结算(2)\n"));

        main.findViewById(R.id.btn_go_to_pay).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSureJavaActivity.class.getName(), next.getComponent().getClassName());
        List<CartGoods> chosen = (List<CartGoods>) next.getSerializableExtra("mResponseCart");
        assertEquals(1, chosen.size());
        assertEquals("江南茶舍", chosen.get(0).getStoreName());
        assertEquals(510.0, next.getDoubleExtra("mPrice", 0), 0.001);
    }

    /** The shown view whose text is exactly the given one. */
    private static View withText(View root, String text) {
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
        return (CartItemProduct) rows().get(line(subject));
    }

    @Test
    public void quantityAndSpecChangesAreSavedOnTheServer() {
        boolean[] added = {false};
        ApiClient.addToCart("601", "1", Session.token(), new BaseObserver<BaseResponse>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                added[0] = true;
            }

            @Override
            protected void onFailure(Throwable e) {
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
        Ui.waitUntil("the nuts in the cart", () -> added[0]);
        ShopCartFragment cart = openCart();

        row(line("明前西湖龙井 特级 250g"), R.id.tv_add).performClick();
        Ui.waitUntil("the new quantity saved", () -> "数量已修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        row(line("每日坚果混合装"), R.id.tv_specifications).performClick();
        Ui.waitUntil("the spec dialog", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String option : new String[]{"原味", "15包"}) {
            settle();
            withText(dialog, option).performClick();
        }
        dialog.findViewById(R.id.join_pay).performClick();
        Ui.waitUntil("the new spec saved", () -> "规格已修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Object before = list.getAdapter();
        cart.reloadData();
        Ui.waitUntil("the cart reloaded", () -> list.getAdapter() != before);
        assertEquals(3, lineOf("明前西湖龙井 特级 250g").getNum());
        assertEquals("15包", lineOf("每日坚果混合装").getSpec2Value());
    }

    @Test
    public void deleteInEditModeRemovesTheCheckedLinesFromTheServersCart() throws InterruptedException {
        ShopCartFragment cart = openCart();
        main.findViewById(R.id.tv_right).performClick();
        row(line("明前西湖龙井 特级 250g"), R.id.checkbox).performClick();
        assertTrue(shown().contains("删除(2)\n"));
        Thread.sleep(1100); // the fragment drops a second click within a second
        main.findViewById(R.id.btn_go_to_pay).performClick();
        assertEquals(5, rows().size());

        Object before = list.getAdapter();
        cart.reloadData();
        Ui.waitUntil("the cart reloaded", () -> list.getAdapter() != before);
        assertEquals(5, rows().size());
        assertTrue(!shown().contains("明前西湖龙井") && !shown().contains("江南茶舍"));
    }

    /** Checks the tea out of the cart the way a person does and returns the order screen. */
    private OrderSureJavaActivity checkOutTea() {
        openCart();
        row(line("明前西湖龙井 特级 250g"), R.id.checkbox).performClick();
        main.findViewById(R.id.btn_go_to_pay).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(OrderSureJavaActivity.class, next).setup().visible().get();
    }

    @Test
    public void checkOutTheCartWithARedPacketAndPlaceTheOrder() {
        OrderSureJavaActivity order = checkOutTea();
        View screen = order.getWindow().getDecorView();
        Ui.waitUntil("address and costs", () -> Ui.text(screen).contains("浙江省杭州市西湖区文三路100号\n"));
        settle();
        assertTrue(Ui.text(screen), Ui.text(screen).contains("江南茶舍\n明前西湖龙井 特级 250g\n") && Ui.text(screen).contains("¥480.00\n优惠 ¥30.00\n"));

        order.findViewById(R.id.view_package).performClick();
        Ui.waitUntil("the red packets", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        settle();
        RecyclerView packets = dialog.findViewById(R.id.coupons_rv);
        assertEquals(2, packets.getAdapter().getItemCount());
        withText(packets.getChildAt(0), "立即领取").performClick();
        Ui.waitUntil("the cost with the red packet", () -> Ui.text(screen).contains("¥475.00\n优惠 ¥35.00\n"));

        order.findViewById(R.id.btn_sure_pay).performClick();
        Ui.waitUntil("the cashier", () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(order).getNextStartedActivity();
        assertEquals(PayShowDialogActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(1, ((List<?>) cashier.getSerializableExtra("ordersIdList")).size());
        assertEquals(475.0, cashier.getDoubleExtra("actualMoney", 0), 0.001);
    }
}
