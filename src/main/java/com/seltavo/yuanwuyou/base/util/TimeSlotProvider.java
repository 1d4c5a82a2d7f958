package com.seltavo.yuanwuyou.base.util;

import java.util.Locale;

public class TimeSlotProvider {

    /**
     * Times of one day from 00:00, every stepMinutes minutes, as "HH:mm".
     */
    public static String[] getTimeSlots(int stepMinutes) {
        String[] slots = new String[24 * 60 / stepMinutes];
        for (int i = 0; i < slots.length; i++) {
            int m = i * stepMinutes;
            slots[i] = String.format(Locale.US, "%02d:%02d", m / 60, m % 60);
        }
        return slots;
    }
}
