// Stand-in for XUtil's toast helper (com.xuexiang.xutil.e, obfuscated a_2), which no registry serves: shows a short Toast on the
// main thread with the application XUtil was given.
package com.xuexiang.xutil.e;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class a_2 {
    public static void a(final CharSequence text) {
        Runnable show = () -> Toast.makeText(com.xuexiang.xutil.a_2.getContext(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    public static void a(int stringId) {
        a(com.xuexiang.xutil.a_2.getContext().getText(stringId));
    }
}
