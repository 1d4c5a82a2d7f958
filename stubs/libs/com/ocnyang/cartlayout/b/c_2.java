// Stand-in for ocnyang CartLayout's group (store) row (com.ocnyang.cartlayout), which no registry serves; the code
// writes it only under this obfuscated name. Its lines are the line rows that follow it in the list.
package com.ocnyang.cartlayout.b;

public class c_2 extends a_2 {
    public c_2() {
        setItemType(TYPE_GROUP);
    }
}
