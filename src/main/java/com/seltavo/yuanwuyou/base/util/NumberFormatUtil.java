/*
 * Formats numbers with thousands separators through DecimalFormat, falling back to String.valueOf
 * if formatting throws.
 */
package com.seltavo.yuanwuyou.base.util;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    public static String formatMoney(double money) {
        // Groups digits by three and always shows two decimals with DecimalFormat's default
        // HALF_EVEN rounding: 1234567.891 gives 1,234,567.89 where the locale uses commas.
        DecimalFormat df = new DecimalFormat(",##0.00");
        String format = null;
        try {
            format = df.format(money);
        } catch (Exception e) {
            e.printStackTrace();
            if (format == null) {
                format = String.valueOf(money);
            }
        }
        return format;
    }

    public static String formatInteger(double integer) {
        // No decimals under HALF_EVEN: 1234.5 gives 1,234 while 1235.5 gives 1,236.
        DecimalFormat df = new DecimalFormat(",##0");
        String format = null;
        try {
            format = df.format(integer);
        } catch (Exception e) {
            e.printStackTrace();
            if (format == null) {
                format = String.valueOf(integer);
            }
        }
        return format;
    }

}
