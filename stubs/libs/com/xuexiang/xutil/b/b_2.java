// Stand-in for XUtil's date helper (com.xuexiang.xutil.b, obfuscated b_2), which no registry serves.
package com.xuexiang.xutil.b;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class b_2 {
    /** Day format, yyyy-MM-dd, one instance per thread. */
    public static final ThreadLocal<DateFormat> a = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };

    /** Formats the date. */
    public static String a(Date date, DateFormat format) {
        return format.format(date);
    }

    /** Now, in milliseconds. */
    public static long a() {
        return System.currentTimeMillis();
    }
}
