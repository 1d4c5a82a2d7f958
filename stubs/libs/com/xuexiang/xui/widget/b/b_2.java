// Stand-in for XUI's toast helper (com.xuexiang.xui.widget.b, obfuscated b_2), which no registry serves: makes plain Toasts.
package com.xuexiang.xui.widget.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

public final class b_2 {
    private static Toast sLast;

    /** A short toast with this text; the caller shows it. */
    public static Toast a(Context context, CharSequence text) {
        a_2 config = a_2.a();
        if (!config.queue && sLast != null) sLast.cancel();
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        View view = toast.getView();
        Drawable bg = view == null ? null : view.getBackground();
        if (bg != null) bg.mutate().setAlpha(config.alpha);
        return sLast = toast;
    }

    /** Shared toast settings. */
    public static final class a_2 {
        private static final a_2 INSTANCE = new a_2();
        int alpha = 255;
        boolean queue = true;

        public static a_2 a() {
            return INSTANCE;
        }

        /** Background alpha, 0-255. */
        public a_2 a(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /** false: a new toast replaces the one still showing instead of waiting behind it. */
        public a_2 a(boolean allowQueue) {
            queue = allowQueue;
            return this;
        }
    }
}
