/*
 * Turns a yyyy-MM-dd HH:mm:ss timestamp into a relative label of seconds, minutes, hours,
 * yesterday, days, months or years ago. getTimeAgo parses the text, converts it and the current
 * time to epoch milliseconds in the system zone through toMillis, then picks a unit from the
 * difference; the private helpers truncate by chained integer division, with a month as 30 days
 * and a year as 12 such months.
 */
package com.seltavo.yuanwuyou.base.util;

import android.annotation.SuppressLint;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class TimeAgoUtil {

    private static long toDays(long millis) {
        return toHours(millis) / 24L;
    }

    /**
     * java.time classes need API level 26 on Android; the annotation only silences the lint
     * warning.
     */
    @SuppressLint("NewApi")
    public static long toMillis(LocalDateTime date) {
        ZonedDateTime z1 = date.atZone(ZoneId.systemDefault());
        return z1.toInstant().toEpochMilli();
    }

    private static long toHours(long millis) {
        return toMinutes(millis) / 60L;
    }

    private static long toMinutes(long millis) {
        return toSeconds(millis) / 60L;
    }

    private static long toMonths(long millis) {
        return toDays(millis) / 30L;
    }

    private static long toSeconds(long millis) {
        return millis / 1000L;
    }

    private static long toYears(long millis) {
        return toMonths(millis) / 12L;
    }

    /**
     *传入yyyy-MM-dd HH:mm:ss类型时间
     */
    public static String getTimeAgo(String timer) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Throws DateTimeParseException when the text does not match the pattern exactly.
        LocalDateTime date = LocalDateTime.parse(timer, dateTimeFormatter);

        long filetime = toMillis(date); //毫秒数
        long curtime = toMillis(LocalDateTime.now());  //现在的毫秒数
        long difftime = curtime - filetime; //计算时间差

        String ret = "暂无";
        //传入目标时间的毫秒形式
        do {
            // A future time gives a negative difference, which lands here and shows as 1 second.
            if (difftime < 60 * 1000) {   //  1分钟内
                long seconds = TimeAgoUtil.toSeconds(difftime);
                ret = (seconds > 0 ? seconds : 1) + "秒前";
                break;
            }


            // Each count is truncated and floored at 1; e.g. 50 minutes fails this test, gives 0
            // hours below and shows as 1 hour.
            if (difftime < 45 * 60 * 1000) {// <45分钟
                long minute = TimeAgoUtil.toMinutes(difftime);
                ret = (minute > 0 ? minute : 1) + "分钟前";
                break;
            }
            if (difftime < 24 * 60 * 60 * 1000) {  //一天内
                long hour = TimeAgoUtil.toHours(difftime);
                ret = (hour > 0 ? hour : 1) + "小时前";
                break;
            }

            if (difftime < 24 * 60 * 60 * 1000 * 2) {  //昨天
                ret = "昨天";

                break;
            }


            // 24L makes this product a long: 2,592,000,000 would overflow int, while the two-day
            // value above still fits.
            if (difftime < 24L * 60 * 60 * 1000 * 30) {  //月内
                long day = TimeAgoUtil.toDays(difftime);
                ret = (day > 0 ? day : 1) + "天前";
                break;
            }

            // Months are days divided by 30, so 200 days shows 6 months; 340 days falls through to
            // years, where 11 months divided by 12 gives 0 and is shown as 1 year.
            if (difftime < 24L * 60 * 60 * 1000 * 336) {  //年内
                long mon = TimeAgoUtil.toMonths(difftime);
                ret = (mon > 0 ? mon : 1) + "月前";
                break;
            }

            //年外
            long year = TimeAgoUtil.toYears(difftime);
            ret = (year > 0 ? year : 1) + "年前";

        } while (false);
        return ret;
    }
}
