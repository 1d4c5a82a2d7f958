/*
 * Supplies the current time in epoch milliseconds through now(). The static initializer runs once
 * when the class loads and builds eight ThreadLocal holders, each giving every thread its own
 * SimpleDateFormat on first get() for a different pattern.
 */
package com.seltavo.yuanwuyou.base.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateFormats {
    public static long now() {
        // Wall-clock time, so values can jump if the device clock is changed.
        return System.currentTimeMillis();
    }

    static {
        // ThreadLocal gives each thread its own instance because SimpleDateFormat keeps mutable
        // state between calls and is not thread-safe; the lint suppression covers building it
        // without an explicit Locale, so the default locale applies.
        new ThreadLocal<DateFormat>() {
            @Override
            @SuppressLint("simpledateformat")
            protected DateFormat initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd");
            }
        };

        new ThreadLocal<DateFormat>() {
            @Override
            @SuppressLint("simpledateformat")
            protected DateFormat initialValue() {
                // The same date fields with no separators.
                return new SimpleDateFormat("yyyyMMdd");
            }
        };

        new ThreadLocal<DateFormat>() {
            @SuppressLint("simpledateformat")
            @Override
            protected DateFormat initialValue() {
                // HH is the 24-hour hour from 00 to 23 and lowercase mm is minutes, while
                // uppercase MM is the month.
                return new SimpleDateFormat("HH:mm:ss");
            }
        };
        new ThreadLocal<DateFormat>() {
            @SuppressLint("simpledateformat")
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("HH:mm");
            }
        };
        new ThreadLocal<DateFormat>() {
            @SuppressLint("simpledateformat")
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
        };
        new ThreadLocal<DateFormat>() {
            @SuppressLint("simpledateformat")
            @Override
            protected DateFormat initialValue() {
                // Date and time with no separators, fourteen digits in all.
                return new SimpleDateFormat("yyyyMMddHHmmss");
            }
        };

        new ThreadLocal<DateFormat>() {
            @SuppressLint("simpledateformat")
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }
        };

        new ThreadLocal<DateFormat>() {
            @SuppressLint("simpledateformat")
            @Override
            protected DateFormat initialValue() {
                // SSS adds three-digit milliseconds, joined to the seconds by a colon rather than
                // a dot.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            }
        };
    }


}
