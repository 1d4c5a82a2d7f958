package com.seltavo.yuanwuyou.view.address.widget;

/**
 * Told when a row of a wheel is tapped.
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
