// Stand-in for ocnyang CartLayout's row holder (com.ocnyang.cartlayout), which no registry serves. b is the bound
// row; the view with the id given to the constructor (0 for none) is the row's check box.
package com.ocnyang.cartlayout.viewholder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.b.d;

public class CartViewHolder extends RecyclerView.ViewHolder {
    public d b;
    public final CompoundButton checkView;

    public CartViewHolder(View itemView, int checkBoxId) {
        super(itemView);
        checkView = checkBoxId == 0 ? null : (CompoundButton) itemView.findViewById(checkBoxId);
    }
}
