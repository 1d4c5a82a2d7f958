package com.seltavo.yuanwuyou.mytab;

import android.app.Activity;

import com.seltavo.yuanwuyou.support.Session;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
public class SmokeTmpTest {
    @Before
    public void setUp() {
        StandInServer.ensureRunning();
        tmpLogIn();
    }

    static void tmpLogIn() {
        com.seltavo.yuanwuyou.base.network.ApiClient.loginWithPassword("test", "123456", new com.seltavo.yuanwuyou.base.network.BaseObserver<com.seltavo.yuanwuyou.base.network.response.ResponseLogin>(org.robolectric.RuntimeEnvironment.getApplication()) {
            protected void onSuccess(com.seltavo.yuanwuyou.base.network.response.ResponseLogin r) {
                com.seltavo.yuanwuyou.QuanOKApplication.getInstance().saveToken(r.data.getToken());
                com.seltavo.yuanwuyou.QuanOKApplication.getInstance().saveUserInfo(r.data);
            }
            protected void onFailure(Throwable e) { }
            protected boolean shouldShowDialog() { return false; }
        });
        Ui.waitUntil("login", () -> com.seltavo.yuanwuyou.QuanOKApplication.getInstance().getUserInfo() != null);
    }

    @Test
    public void openAll() {
        Class<?>[] all = {MainActivity.class, AddressListActivity.class, AddressSelectorActivity.class, AddressSelectorActivity2.class,
                MyWalletActivity.class, RechargeActivity.class, RechargeSuccessfulActivity.class, WithdrawalActivity.class,
                WithdrawalSuccessfulActivity.class, AmountDetailActivity.class, AmountFrozenActivity.class, TradingDetailsActivity.class,
                CollectionGoodsFragmentActivity.class, HistoryGoodsFragmentActivity.class, MyCollectionActivity.class, MyBrowseHistoryActivity.class,
                PersonalCenterActivity.class, MyDynamicActivity.class, MyCommentsActivity.class, MyFansActivity.class, MyFocusActivity.class,
                MyExceptionalActivity.class, RewardOrderctivity.class, RewardRemindActivity.class, MyTaskOrderActivity.class,
                ToPromoteGoodsActivity.class, ToPromoteManagementActivity.class, RevenueRankingActivity.class, NewAddressActivity.class};
        StringBuilder failures = new StringBuilder();
        for (Class<?> c : all) {
            try {
                @SuppressWarnings("unchecked")
                org.robolectric.android.controller.ActivityController<Activity> ac = Robolectric.buildActivity((Class<Activity>) c).setup(); Activity a = ac.get();
                try { Thread.sleep(500); } catch (InterruptedException e) { }
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                System.out.println("SMOKE " + c.getSimpleName() + " >>> " + Ui.text(a.getWindow().getDecorView()).replace('\n', '|'));
                ac.pause().stop().destroy();
            } catch (Throwable t) {
                java.io.StringWriter w = new java.io.StringWriter();
                t.printStackTrace(new java.io.PrintWriter(w));
                failures.append("SMOKEFAIL ").append(c.getSimpleName()).append(": ").append(w.toString(), 0, Math.min(3000, w.toString().length())).append('\n');
            }
        }
        System.out.println(failures);
    }
}
