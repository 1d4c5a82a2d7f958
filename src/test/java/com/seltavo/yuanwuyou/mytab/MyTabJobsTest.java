/*
 * Exercises the jobs reached from the "my" tab under Robolectric, against StandInServer. The
 * server is restarted and logged into before each test, so every test starts from the same server
 * data. Static helpers wrap the steps the tests repeat: click spaces taps more than a second apart
 * and drains the main looper around each one, opened consumes the last started intent and builds
 * that screen from it, row and count wait on list contents, and waitToast waits on the latest
 * toast. The tests follow each screen's intent to the next screen, act on its dialogs, and reopen
 * screens, or pause and resume them, to see what the server now holds.
 */
package com.seltavo.yuanwuyou.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.AddressListActivity;
import com.seltavo.yuanwuyou.ui.activity.AddressSelectorActivity;
import com.seltavo.yuanwuyou.ui.activity.AmountDetailActivity;
import com.seltavo.yuanwuyou.ui.activity.AmountFrozenActivity;
import com.seltavo.yuanwuyou.ui.activity.CertificationPersonalActivity;
import com.seltavo.yuanwuyou.ui.activity.CollectionGoodsFragmentActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderActivity;
import com.seltavo.yuanwuyou.ui.activity.HistoryGoodsFragmentActivity;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.activity.MyDynamicActivity;
import com.seltavo.yuanwuyou.ui.activity.MyCommentsActivity;
import com.seltavo.yuanwuyou.ui.activity.MyExceptionalActivity;
import com.seltavo.yuanwuyou.ui.activity.MyFansActivity;
import com.seltavo.yuanwuyou.ui.activity.MyFocusActivity;
import com.seltavo.yuanwuyou.ui.activity.MyTaskOrderActivity;
import com.seltavo.yuanwuyou.ui.activity.MyWalletActivity;
import com.seltavo.yuanwuyou.ui.activity.NewAddressActivity;
import com.seltavo.yuanwuyou.ui.activity.PersonalCenterActivity;
import com.seltavo.yuanwuyou.ui.activity.RechargeActivity;
import com.seltavo.yuanwuyou.ui.activity.RevenueRankingActivity;
import com.seltavo.yuanwuyou.ui.activity.RewardOrderctivity;
import com.seltavo.yuanwuyou.ui.activity.RewardRemindActivity;
import com.seltavo.yuanwuyou.ui.activity.ToPromoteGoodsActivity;
import com.seltavo.yuanwuyou.ui.activity.ToPromoteManagementActivity;
import com.seltavo.yuanwuyou.ui.activity.SettingActivity;
import com.seltavo.yuanwuyou.ui.activity.TradingDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.WithdrawalActivity;
import com.seltavo.yuanwuyou.ui.activity.WithdrawalSuccessfulActivity;
import com.seltavo.yuanwuyou.ui.fragment.MyFragment;
import com.seltavo.yuanwuyou.view.address.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The jobs of the "my" tab, each from the app's own entry against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MyTabJobsTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    @Before
    public void setUp() {
        // A fresh server means each test sees the initial data, such as two addresses and an
        // available balance of 1,280.50, whatever earlier tests changed.
        StandInServer.restart();
        Session.logIn();
        // Empties the started-activity queue of the screens login opened, so opened() and
        // getNextStartedActivity() later see only the screens the test itself starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens login opened
        }
    }

    /**
     * Shared by every click in every test of the class, so the spacing also holds from one test to
     * the next.
     */
    private static long lastClick;

    /** Clicks as a person does: the screens drop a click within a second (of real time) of the last. */
    static void click(View view) {
        // 1050 ms is the one-second window plus 50 ms. Example: a last click at 10,000 ms with now
        // at 10,300 ms gives a 750 ms sleep, while a click two seconds later does not sleep at
        // all.
        long wait = lastClick + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of clicking too early.
                throw new AssertionError(e);
            }
        }
        // Idling first runs work already posted to the main looper, so the view is in its current
        // state when clicked.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        lastClick = System.currentTimeMillis();
        // Idling after the click runs what the click posted, such as dialogs, toasts and started
        // screens, before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // An id that is missing, or that is not a TextView, makes the test fail with an exception
        // here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The "my" tab of the main screen, after tapping it. */
    static View myTab(MainActivity main) {
        // The fragments are searched after the click, so a fragment added by the tab switch is
        // found.
        click(main.findViewById(R.id.my_radiobtn));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                return tab.getView();
            }
        }
        // Reached when no MyFragment is among the main screen's fragments after the click.
        throw new AssertionError("no my tab");
    }

    /** Opens the screen that {@code from} started last, which must be {@code screen}. */
    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // opened only once. A caller that needs the intent afterwards peeks at it first, as the
        // address picker does.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        // Comparing class names fails the test when a different screen was started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the started intent carries its extras into the new screen, and setup()
        // takes it through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A view holder exists only once its row is laid out, so each poll advances the main
        // looper by 20 ms to let posted layout run.
        Ui.waitUntil("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    static int count(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // -1 marks a list with no adapter yet, so it is not mistaken for a loaded list with zero
        // rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void waitToast(String text) {
        // Only the latest toast is compared, so the wait misses a matching toast that another
        // toast has already followed.
        Ui.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myTabShowsTheUserAndOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = myTab(main);
        // The tab shows the logged-in user's name and the phone number with its middle digits
        // masked.
        assertEquals("test", text(my, R.id.tv_view_name));
        assertEquals("138***000", text(my, R.id.tv_view_tel));
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_vip2).getVisibility());

        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // index i.
        int[] entries = {R.id.item_view_qb, R.id.item_view_sc, R.id.item_view_ls, R.id.ll_focus, R.id.ll_fans, R.id.view_goods_dfh,
                R.id.tv_view_type, R.id.view_setting};
        Class<?>[] screens = {MyWalletActivity.class, CollectionGoodsFragmentActivity.class, HistoryGoodsFragmentActivity.class,
                MyFocusActivity.class, MyFansActivity.class, GoodsOrderActivity.class, CertificationPersonalActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(my.findViewById(entries[i]));
            // Each getNextStartedActivity call consumes the intent, so the next entry's check sees
            // only what that entry started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The first row of the tab's own list opens the dynamic screen.
        click(row(my.findViewById(R.id.recyclerView), 0).itemView);
        opened(main, MyDynamicActivity.class);
    }

    @Test
    public void bindingAVipCardRaisesTheUserToItsLevel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(myTab(main).findViewById(R.id.ll_bCard));
        // The card form is the latest dialog, opened by the click above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_vip_card)).setText("VIP20250001");
        ((EditText) dialog.findViewById(R.id.et_vip_card_pwd)).setText("000000");
        click(dialog.findViewById(R.id.btn_buy));
        // A wrong password shows a toast and leaves the dialog open for another try.
        waitToast("会员卡密码错误");
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_vip_card_pwd)).setText("888888");
        click(dialog.findViewById(R.id.btn_buy));
        // The next screen is started only after the server answers, so the test polls with peek,
        // which leaves the intent for opened() to consume.
        Ui.waitUntil("trading details", () -> shadowOf(main).peekNextStartedActivity() != null);
        opened(main, TradingDetailsActivity.class);
        assertFalse(dialog.isShowing());
        // After binding, the application's user info holds VIP level 2.
        assertEquals(2, QuanOKApplication.getInstance().getUserInfo().getVip());
    }

    /** Lists the addresses, adds one with a region from the picker, and picks one for an order. */
    @Test
    public void addressesAreListedAddedAndPickedForAnOrder() throws JSONException {
        ActivityController<AddressListActivity> listScreen = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = listScreen.get();
        // The restarted server starts with two addresses.
        Ui.waitUntil("two addresses", () -> count(list) == 2);

        click(list.findViewById(R.id.new_btn));
        NewAddressActivity form = opened(list, NewAddressActivity.class).get();
        type(form, R.id.et_name, "李雷");
        type(form, R.id.et_tel, "13912345678");
        type(form, R.id.et_address, "天河路1号");
        SharedPrefsHelper prefs = new SharedPrefsHelper(form);
        // The region list is cached in shared preferences as "provinces_json". The test waits
        // until it holds city lists before changing it.
        Ui.waitUntil("regions", () -> prefs.getString("provinces_json").contains("cityVoList"));
        JSONObject regions = new JSONObject(prefs.getString("provinces_json"));
        // Appends a province whose city list is empty, so the picker has a province without cities
        // to move through.
        regions.getJSONArray("data").put(new JSONObject().put("id", 71).put("areaName", "台湾省").put("cityVoList", new JSONArray()));
        prefs.putString("provinces_json", regions.toString());
        click(form.findViewById(R.id.ll_new_address));
        // Peeked rather than consumed: opened() takes the intent from the queue, while the test
        // keeps this copy to deliver the picker's result below.
        Intent pickRequest = shadowOf(form).peekNextStartedActivity();
        AddressSelectorActivity picker = opened(form, AddressSelectorActivity.class).get();
        ((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(7); // a province without cities empties the lower wheels
        ((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(4);
        click(picker.findViewById(R.id.btn_confirm));
        // Robolectric does not pass a finished screen's result back by itself, so the picker's
        // result intent is handed to the form here.
        shadowOf(form).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The form shows province, city and district separated by spaces.
        assertEquals("广东省 广州市 天河区", text(form, R.id.tv_area));
        click(form.findViewById(R.id.save_btn));
        waitToast("地址已添加");
        // A successful save finishes the form.
        assertTrue(form.isFinishing());

        // Pausing and resuming the list reloads it, so the saved address arrives as a third row.
        listScreen.pause().resume();
        Ui.waitUntil("three addresses", () -> count(list) == 3);
        assertTrue(Ui.text(list.findViewById(R.id.recyclerView)).contains("天河路1号"));

        // The "order" extra makes the list return the tapped address to its caller.
        Intent pick = new Intent(list, AddressListActivity.class).putExtra("order", 1);
        AddressListActivity picking = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        Ui.waitUntil("addresses", () -> count(picking) == 3);
        PendingWork.land(); // the list loads on create and again on resume: a row taken from the first load goes stale
        click(row(picking.findViewById(R.id.recyclerView), 1).itemView);
        assertEquals(Activity.RESULT_OK, shadowOf(picking).getResultCode());
        // The picked address comes back as a Parcelable under "addressModel".
        AddressModel picked = shadowOf(picking).getResultIntent().getParcelableExtra("addressModel");
        assertEquals("天河路1号", picked.getAddress());
    }

    /** Editing without picking the region again keeps the region, saves the street typed and makes the address the only default. */
    @Test
    public void editingAnAddressKeepsItsRegionAndStreetAndMakesItTheDefault() {
        ActivityController<AddressListActivity> listScreen = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = listScreen.get();
        Ui.waitUntil("two addresses", () -> count(list) == 2);
        // Row 1 holds the second address. Its edit button opens the form filled from that row.
        click(row(list.findViewById(R.id.recyclerView), 1).itemView.findViewById(R.id.tx_editor));
        NewAddressActivity form = opened(list, NewAddressActivity.class).get();
        assertEquals("科技园南路8号", text(form, R.id.et_address));
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tv_area));
        type(form, R.id.et_address, "科技园南路9号");
        // Switches the default toggle before saving.
        click(form.findViewById(R.id.toggle_btn));
        click(form.findViewById(R.id.save_btn));
        waitToast("地址已修改");

        listScreen.pause().resume();
        // After the reload, the edited address leads the list, with the new street and the default
        // marker in its text.
        Ui.waitUntil("edited address first", () -> Ui.text(list.findViewById(R.id.recyclerView)).startsWith("张三\n13800138000\n科技园南路9号\n默认"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The other row's default label is hidden, so only one address is the default.
        assertEquals(View.INVISIBLE, row(rows, 1).itemView.findViewById(R.id.tv_status).getVisibility());
        click(row(rows, 0).itemView.findViewById(R.id.tx_editor));
        // Reopening the edited address still shows the region, although it was not picked again.
        assertEquals("广东省 深圳市 南山区", text(opened(list, NewAddressActivity.class).get(), R.id.tv_area));
    }

    @Test
    public void deletingAnAddressRemovesItFromTheServer() {
        ActivityController<AddressListActivity> listScreen = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = listScreen.get();
        Ui.waitUntil("two addresses", () -> count(list) == 2);
        click(row(list.findViewById(R.id.recyclerView), 1).itemView.findViewById(R.id.tx_editor));
        NewAddressActivity form = opened(list, NewAddressActivity.class).get();
        // The form's right title button asks before deleting.
        click(form.findViewById(R.id.tv_right));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除该地址?", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The form finishes once the deletion has gone through.
        Ui.waitUntil("deleted", form::isFinishing);

        listScreen.pause().resume();
        // After the reload one address is left, and the deleted street is gone.
        Ui.waitUntil("one address", () -> count(list) == 1);
        assertFalse(Ui.text(list.findViewById(R.id.recyclerView)).contains("科技园南路8号"));
    }

    /** The wallet shows the balances, a month of records and the frozen records by kind. */
    @Test
    public void walletShowsBalancesAndRecords() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The test waits on the deposit figure, then reads the other figures without waiting.
        Ui.waitUntil("deposit", () -> "￥500.00".equals(text(wallet, R.id.tv_earnest_money)));
        assertEquals("1,280.50", text(wallet, R.id.tv_available_balance));
        assertEquals("￥600.00", text(wallet, R.id.tv_amount_frozen));
        assertEquals("￥100.00", text(wallet, R.id.tv_other_money));
        // The total equals available plus frozen: 1,280.50 + 600.00 = 1,880.50.
        assertEquals("￥1,880.50", text(wallet, R.id.tv_total_amount));

        click(wallet.findViewById(R.id.tv_right));
        AmountDetailActivity detail = opened(wallet, AmountDetailActivity.class).get();
        click(detail.findViewById(R.id.tv_year_month));
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 8 here is shown as 09 below.
        month.updateDate(2025, 8, 1);
        click(month.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2025年09月", text(detail, R.id.tv_year_month));
        // The chosen month lists four records, with income and spending sums shown above them.
        Ui.waitUntil("september", () -> count(detail) == 4 && "￥500.00".equals(text(detail, R.id.tv_in_money)));
        assertEquals("￥100.00", text(detail, R.id.tv_out_money));

        click(wallet.findViewById(R.id.ll_amount_frozen));
        AmountFrozenActivity frozen = opened(wallet, AmountFrozenActivity.class).get();
        // Two frozen records totalling 600.00 are listed before any kind is chosen.
        Ui.waitUntil("frozen records", () -> count(frozen) == 2 && "600.00".equals(text(frozen, R.id.tv_money_total)));
        click(frozen.findViewById(R.id.tv_dj_total));
        AlertDialog kinds = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing the second kind narrows the list to one record of 500.00 and changes the
        // total's label.
        shadowOf(kinds).clickOnItem(1);
        Ui.waitUntil("deposit records", () -> count(frozen) == 1 && "500.00".equals(text(frozen, R.id.tv_money_total)));
        assertEquals("保证金总金额", text(frozen, R.id.tv_dj_total));
    }

    /** A recharge asks the server for an Alipay order; with no Alipay app it ends unpaid. */
    @Test
    public void rechargeWithoutAPaymentAppEndsUnpaid() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        type(recharge, R.id.et_recharge_amount, "50");
        click(recharge.findViewById(R.id.btn_recharge_sure));
        // With no payment method chosen, the screen only shows a toast and sends nothing.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(recharge.findViewById(R.id.tv_select_pay));
        // The payment dialog's Alipay option fills in the method label.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay));
        assertEquals("支付宝", text(recharge, R.id.tv_select_pay));
        click(recharge.findViewById(R.id.btn_recharge_sure));
        // With no payment app installed the payment ends in a failure toast, and no screen is
        // started.
        waitToast("支付失败");
        assertEquals(null, shadowOf(recharge).getNextStartedActivity());

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance is unchanged, while the detail screen lists the order as a single record of
        // 50.00.
        assertEquals("1,280.50", text(wallet, R.id.tv_available_balance));
        AmountDetailActivity detail = Robolectric.buildActivity(AmountDetailActivity.class).setup().get();
        Ui.waitUntil("pending record", () -> count(detail) == 1);
        assertTrue(Ui.text(detail.findViewById(R.id.recyclerView)).contains("50.00"));
    }

    /** A recharge of only a point, or of zero written with decimals, is refused on the screen: no order is sent. */
    @Test
    public void rechargeRefusesAPointAndAZeroAmount() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        click(recharge.findViewById(R.id.tv_select_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay));
        type(recharge, R.id.et_recharge_amount, ".");
        // A lone point counts as no amount at all.
        click(recharge.findViewById(R.id.btn_recharge_sure));
        waitToast("请输入充值金额");
        type(recharge, R.id.et_recharge_amount, "0.00");
        click(recharge.findViewById(R.id.btn_recharge_sure));
        PendingWork.land(); // a server's answer would have come
        // The zero amount's own toast is still the latest after pending work has run, so no server
        // answer replaced it.
        assertEquals("提现金额必须大于0元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalMovesMoneyOutOfTheBalance() {
        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        type(withdraw, R.id.et_alipay_account, "test@example.com");
        click(withdraw.findViewById(R.id.get_verification_code_btn));
        // StandInServer records the code sent to the user's phone number. The test polls until the
        // code exists and then types it.
        Ui.waitUntil("sms code", () -> StandInServer.code("13800138000") != null);
        type(withdraw, R.id.et_money, "80");
        type(withdraw, R.id.verification_code_et, StandInServer.code("13800138000"));
        click(withdraw.findViewById(R.id.btn_withdrawal));
        Ui.waitUntil("done", withdraw::isFinishing);
        // A successful withdrawal finishes the form and starts the success screen.
        opened(withdraw, WithdrawalSuccessfulActivity.class);

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The 80 leaves the available balance (1,280.50 − 80 = 1,200.50) and joins the frozen
        // amount (600.00 + 80 = 680.00).
        assertEquals("1,200.50", text(wallet, R.id.tv_available_balance));
        assertEquals("￥680.00", text(wallet, R.id.tv_amount_frozen));
    }

    /** Favourites and history list the goods by day; removing one from history drops the favourite; a failed reload says why. */
    @Test
    public void favouritesAndHistoryListGoodsAndRemoveOne() {
        CollectionGoodsFragmentActivity favourites = Robolectric.buildActivity(CollectionGoodsFragmentActivity.class).setup().get();
        Ui.waitUntil("favourites", () -> count(favourites) == 2);
        String shown = Ui.text(favourites.findViewById(R.id.recyclerView));
        // Favourite rows are grouped by day, so the text starts with a day header followed by a
        // goods name.
        assertTrue(shown, shown.startsWith("2025-09-01\n明前西湖龙井 特级 250g\n"));

        HistoryGoodsFragmentActivity history = Robolectric.buildActivity(HistoryGoodsFragmentActivity.class).setup().get();
        Ui.waitUntil("history", () -> count(history) == 2);
        // Each history row is a day that holds its own nested list of goods. The first day has
        // two.
        RecyclerView day = row(history.findViewById(R.id.recyclerView), 0).itemView.findViewById(R.id.recyclerView);
        assertEquals(2, day.getAdapter().getItemCount());
        View goods = row(day, 0).itemView;
        assertEquals("旗舰智能手机 5G全网通", ((TextView) goods.findViewById(R.id.tv_view_name)).getText().toString());
        click(goods.findViewById(R.id.goods_delete));
        // Deleting asks in a dialog, and its confirm view removes the favourite.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_join_information));
        waitToast("已取消收藏");
        // The removed goods leave the day's nested list straight away, without a reload.
        assertEquals(1, day.getAdapter().getItemCount());

        CollectionGoodsFragmentActivity again = Robolectric.buildActivity(CollectionGoodsFragmentActivity.class).setup().get();
        Ui.waitUntil("favourites", () -> count(again) == 2);
        // A new favourites screen loaded from the server no longer lists the removed goods.
        assertFalse(Ui.text(again.findViewById(R.id.recyclerView)).contains("旗舰智能手机"));
        // The current adapter is kept, so the wait can tell when the refresh has set a new one.
        RecyclerView.Adapter<?> before = ((RecyclerView) favourites.findViewById(R.id.recyclerView)).getAdapter();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) favourites.findViewById(R.id.refreshLayout)).autoRefresh();
        // Advancing the looper a second lets the refresh header's animation start the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.waitUntil("the first screen shows the records again", () -> ((RecyclerView) favourites.findViewById(R.id.recyclerView)).getAdapter() != before);

        // After the restart the server holds no login, so the next reload fails and the screen
        // shows the expired-login toast.
        StandInServer.restart(); // the server forgets the session: the next load fails
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) again.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitToast("登录已失效，请重新登录");
    }

    /** The personal pages show the content the code gives them; their tabs switch pages. */
    @Test
    public void personalPagesShowTheirContent() {
        List<Class<? extends Activity>> lists = Arrays.asList(MyFansActivity.class, MyFocusActivity.class, MyExceptionalActivity.class, RewardRemindActivity.class,
                RevenueRankingActivity.class);
        // Expected row counts, index by index with the screens above.
        int[] rows = {6, 6, 4, 4, 8};
        for (int i = 0; i < lists.size(); i++) {
            assertEquals(lists.get(i).getSimpleName(), rows[i], count(Robolectric.buildActivity(lists.get(i)).setup().get()));
        }
        // Shown visible so its rows are laid out and getChildAt(0) returns the first one.
        Activity ranking = Robolectric.buildActivity(RevenueRankingActivity.class).setup().visible().get();
        View top = ((RecyclerView) ranking.findViewById(R.id.recyclerView)).getChildAt(0);
        // The first row holds the largest amount, so the ranking is ordered highest first.
        assertEquals("the ranking starts with the highest amount", "￥98.6", text(top, R.id.tv_view_price));
        for (Class<? extends Activity> rewarded : Arrays.asList(MyExceptionalActivity.class, RewardRemindActivity.class)) {
            Activity rewards = Robolectric.buildActivity(rewarded).setup().visible().get();
            View reward = ((RecyclerView) rewards.findViewById(R.id.recyclerView)).getChildAt(0);
            // Both reward screens show the same content text in their first row.
            assertEquals(rewarded.getSimpleName(), "明天的我意气风发.psd", text(reward, R.id.tv_reward_content));
        }
        for (Class<? extends Activity> titled : Arrays.asList(RewardOrderctivity.class, MyTaskOrderActivity.class, TradingDetailsActivity.class)) {
            // These screens are checked only for a non-empty title.
            assertFalse(text(Robolectric.buildActivity(titled).setup().get(), R.id.title_tx).isEmpty());
        }

        MyDynamicActivity dynamic = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        // The tab segment's first child holds the tab views. The fourth one is the album tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) dynamic.findViewById(R.id.tabSegment)).getChildAt(0);
        assertEquals("相册", ((TextView) tabs.getChildAt(3)).getText().toString());
        click(tabs.getChildAt(3));
        // Tapping the fourth tab moves the pager to page 3.
        assertEquals(3, ((ViewPager) dynamic.findViewById(R.id.contentViewPager)).getCurrentItem());

        MyCommentsActivity comments = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        click(comments.findViewById(R.id.view_zan));
        // The like tab moves the comments pager to page 1.
        assertEquals(1, ((ViewPager) comments.findViewById(R.id.viewpager)).getCurrentItem());

        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The personal center's pager content includes the suggested-circles heading.
        assertTrue(Ui.text(center.findViewById(R.id.view_pager)).contains("你可能感兴趣的圈子"));

        ToPromoteGoodsActivity promote = Robolectric.buildActivity(ToPromoteGoodsActivity.class).setup().get();
        // The first goods row's button opens the management screen for promoted goods.
        click(row(promote.findViewById(R.id.recyclerView), 0).itemView.findViewById(R.id.join_circle_no));
        ToPromoteManagementActivity managed = opened(promote, ToPromoteManagementActivity.class).get();
        assertEquals(4, count(managed));
        click(row(managed.findViewById(R.id.recyclerView), 0).itemView.findViewById(R.id.join_circle_no));
        // The same button id in a management row removes that row, so 4 rows become 3.
        assertEquals(3, count(managed));
    }
}
