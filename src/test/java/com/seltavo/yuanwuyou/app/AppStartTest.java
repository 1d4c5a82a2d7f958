/*
 * Starts the app from its launcher intent and checks that MainActivity opens on the home fragment
 * and that each bottom tab brings up its own fragment. shownTab finds the visible fragment in
 * R.id.content; the test clicks each tab, idles the main looper so the fragment transaction runs,
 * then asks shownTab again.
 */
package com.seltavo.yuanwuyou.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.fragment.CircleYuanFragment;
import com.seltavo.yuanwuyou.ui.fragment.HomeYuanNewFragment;
import com.seltavo.yuanwuyou.ui.fragment.MessageFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyFragment;
import com.seltavo.yuanwuyou.ui.fragment.ShopCartFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    @Before
    public void servers() {
        StandInServer.ensureRunning();
    }

    /** The tab fragment shown in the content frame. */
    static Fragment shownTab(MainActivity main) {
        // The first fragment in R.id.content that is not hidden counts as the shown tab; null when
        // there is none, which fails the instanceof checks.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void launcherOpensMainActivityAndEachTabShowsItsFragment() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher entry, so the assertion
        // checks that entry and not just the class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(shownTab(main) instanceof HomeYuanNewFragment);

        // tabs and fragments are matched by index; home comes last, so switching back to the
        // starting tab is checked too.
        int[] tabs = {R.id.circle_radiobtn, R.id.message_radiobtn, R.id.cart_radiobtn, R.id.my_radiobtn, R.id.home_radiobtn};
        Class<?>[] fragments = {CircleYuanFragment.class, MessageFragment.class, ShopCartFragment.class, MyFragment.class,
                HomeYuanNewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling the main looper lets the click's fragment transaction commit before shownTab
            // looks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].getSimpleName() + " shown", fragments[i].isInstance(shownTab(main)));
        }
    }
}
