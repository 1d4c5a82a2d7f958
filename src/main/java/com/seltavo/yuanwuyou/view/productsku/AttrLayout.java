package com.seltavo.yuanwuyou.view.productsku;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager for the option lists inside dialogs; it sizes the list to its rows.
 */
public class AttrLayout extends LinearLayoutManager {

    public AttrLayout(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
