package com.seltavo.yuanwuyou.view;

import android.content.Context;
import android.view.View;

/**
 * Page of the goods detail picture banner; shows the picture like the home banner does.
 */
public class LocalImageHolderView extends LocalImageHolderHomeBannerView {

    public LocalImageHolderView(Context context, View itemView) {
        super(itemView);
    }
}
