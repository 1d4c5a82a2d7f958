package com.seltavo.yuanwuyou.account;

import com.seltavo.yuanwuyou.ui.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    void tryOpen(Class<? extends android.app.Activity> c) {
        try { Robolectric.buildActivity(c).setup(); System.out.println("DBG " + c.getSimpleName() + " OK"); }
        catch (Throwable t) { System.out.println("DBG " + c.getSimpleName() + " FAIL " + t); }
    }
    @Test public void open() {
        com.seltavo.yuanwuyou.support.StandInServer.ensureRunning();
        tryOpen(Login2Activity.class); tryOpen(FeedBackActivity.class); tryOpen(MenuTestActivity.class); tryOpen(MyFragmentActivity.class);
        tryOpen(HeadImageActivity.class); tryOpen(HeadPortraitActivity.class); tryOpen(PrivacyActivity.class); tryOpen(FunctionActivity.class);
        tryOpen(AboutUsActivity.class); tryOpen(RealNameCertificationActivity.class); tryOpen(WebViewActivity.class);
    }
}
