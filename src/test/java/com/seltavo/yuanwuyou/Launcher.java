/*
 * Starts StandInServer, launches MainActivity under Robolectric through the package's launcher
 * intent, and waits for the home tab's goods list and banner to fill. It then prints the screen's
 * text, the goods count and the banner count. It runs as a JUnit method so Robolectric can supply
 * the Android environment.
 */
package com.seltavo.yuanwuyou;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (build/start.sh): starts the stand-in servers, launches the app from its
 * launcher under Robolectric and prints what the first screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Started before the activity so that the home screen's first requests have a server to
        // reach.
        StandInServer.ensureRunning();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent's component is printed below as the screen's short class name.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume; visible() attaches the window so rows get laid
        // out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        RecyclerView goods = main.findViewById(R.id.recyclerView_goods);
        // First waits for data in the adapter, then for child views to exist; both are needed
        // before counts and text are meaningful.
        Ui.waitUntil("the home tab's goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        Ui.waitUntil("the goods rows", () -> goods.getChildCount() > 0);
        System.out.println("=== " + launch.getComponent().getShortClassName() + " shows:");
        System.out.println(Ui.text(main.getWindow().getDecorView()));
        System.out.println("=== goods on the home tab: " + goods.getAdapter().getItemCount());
        android.view.ViewGroup banner = main.findViewById(R.id.convenientBanner);
        // The banner's first child is expected to be a RecyclerView whose adapter holds the
        // banners.
        Ui.waitUntil("the banners", () -> banner.getChildCount() > 0 && banner.getChildAt(0) instanceof RecyclerView
                && ((RecyclerView) banner.getChildAt(0)).getAdapter() != null);
        System.out.println("=== banners on the home tab: " + ((RecyclerView) banner.getChildAt(0)).getAdapter().getItemCount());
    }
}
