/*
 * Keeps an activity's main content view sized to the area left visible when the soft keyboard
 * opens. attach builds an instance that adds a global layout listener to the first child of
 * android.R.id.content; that listener records the child's height on the first layout, then on
 * every layout compares the visible window frame with the root view height and rewrites the
 * child's layout height. Call attach after setContentView, since the constructor reads that child.
 */
package com.seltavo.yuanwuyou.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * @desc resizes the activity content when the soft keyboard is shown or hidden
 */

public class KeyboardLayoutFixer {

    private View contentView;
    private boolean firstLayout = true;
    private int originalHeight;
    private int statusBarOffset;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;

    /**
     * Bind to the specified activity.
     */
    public static void attach(Activity act) {
        // No reference is kept here; the registered listener holds the instance for as long as the
        // view tree observer keeps it.
        new KeyboardLayoutFixer(act);
    }

    private KeyboardLayoutFixer(Activity act) {
        FrameLayout content = act.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        ViewTreeObserver vto = contentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout){
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout always adjusts, and an unchanged
        // visible height does nothing, which keeps the requestLayout below from looping.
        if (visibleHeight != lastVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            // More than a quarter of the screen hidden counts as the keyboard: with a 1920 root
            // and 1100 visible, diff 820 > 480, so height becomes 1100 (plus statusBarOffset on
            // KitKat and later); with 1850 visible, diff 70, so originalHeight is restored.
            int heightDiff = screenHeight - visibleHeight;
            // checking whether keyboard is visible
            if (heightDiff > screenHeight / 4) {
                //Keyboard is visible. Changing activity main content size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = screenHeight - heightDiff + statusBarOffset;
                } else {
                    contentParams.height = screenHeight - heightDiff;
                }
            } else {
                //Keyboard is not visible. Restoring the original content height.
                contentParams.height = originalHeight;
            }
            // Changing LayoutParams.height alone does not re-measure the view; requestLayout
            // applies it.
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

}
