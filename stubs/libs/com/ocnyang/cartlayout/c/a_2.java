// Stand-in for ocnyang CartLayout's check listener (com.ocnyang.cartlayout), which no registry serves; the code
// writes it only under this obfuscated name. The adapter calls a(row) after any change of what is checked or
// of the rows (row null when several changed), so the screen can recount.
package com.ocnyang.cartlayout.c;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.b.d;

public abstract class a_2 {
    /** The list and adapter whose changes are reported. */
    public a_2(RecyclerView recyclerView, CartAdapter<?> adapter) {
    }

    public abstract void a(d item);
}
