package com.seltavo.yuanwuyou.base.util;

/**
 * Location helper of the city picker.
 */
public class PickerUtils {

    /**
     * Ends location updates for the listener. The app never starts a location client (the picker
     * is given a fixed city), so there is no running request to end.
     */
    public static void stopLocation(Object locationListener) {
    }
}
