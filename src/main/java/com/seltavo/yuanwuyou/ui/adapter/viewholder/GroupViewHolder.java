/*
 * Holds the header row of a cart group: the title and coupons text views and the group's checkbox,
 * all looked up once from the item view.
 */
package com.seltavo.yuanwuyou.ui.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public abstract class GroupViewHolder extends CartViewHolder {
    public TextView title;
    public CheckBox checkBox;
    public TextView coupons;


    /**
     * childType is passed unchanged to CartViewHolder.
     */
    public GroupViewHolder(View itemView, int childType) {
        super(itemView, childType);
        title = itemView.findViewById(R.id.tv);
        coupons = itemView.findViewById(R.id.tv_coupons);
        checkBox = itemView.findViewById(R.id.checkbox);
    }


}
