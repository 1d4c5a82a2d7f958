package com.seltavo.yuanwuyou.view.address.widget.adapters;

import android.content.Context;

/**
 * Wheel items from an array; each row shows the item's toString().
 */
public class BaseArrayWheelAdapter<T> {

    private final T[] items;

    public BaseArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }
}
