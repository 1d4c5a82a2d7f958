/*
 * Concrete CartViewHolder built with a null view and type 0.
 */
package com.seltavo.yuanwuyou.ui.adapter.viewholder;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class NormalViewHolder extends CartViewHolder {

    protected NormalViewHolder() {
        super(null, 0);
    }
}
