// Stand-in for ocnyang CartLayout's cart-row interface (com.ocnyang.cartlayout), which no registry serves; the
// code writes it only under this obfuscated name. A row is a store group (type 1), one of its lines (type 2,
// following its group in the list) or a plain row (type 0), and can be checked.
package com.ocnyang.cartlayout.b;

public interface d {
    int TYPE_NORMAL = 0;
    int TYPE_GROUP = 1;
    int TYPE_CHILD = 2;

    int getItemType();

    void setItemType(int itemType);

    boolean isChecked();

    void setChecked(boolean checked);
}
