package com.seltavo.yuanwuyou.view.productsku;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Dialog in the given theme whose window spans the screen width less a left and a right margin
 * (px) and has the given height (px, or WRAP_CONTENT / MATCH_PARENT; WRAP_CONTENT by default).
 */
public class MyDialog extends Dialog {

    private int marginLeft;
    private int marginRight;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onStart() {
        super.onStart();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout(Math.max(0, screenWidth - marginLeft - marginRight), height);
    }
}
