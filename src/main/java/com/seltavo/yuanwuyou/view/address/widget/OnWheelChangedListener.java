package com.seltavo.yuanwuyou.view.address.widget;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
