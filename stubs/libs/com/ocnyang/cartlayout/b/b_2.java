// Stand-in for ocnyang CartLayout's line row (com.ocnyang.cartlayout), which no registry serves; the code writes
// it only under this obfuscated name. It belongs to the group row before it in the list.
package com.ocnyang.cartlayout.b;

public class b_2 extends a_2 {
    public b_2() {
        setItemType(TYPE_CHILD);
    }
}
