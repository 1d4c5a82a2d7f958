// Stand-in for ocnyang CartLayout's base cart row (com.ocnyang.cartlayout), which no registry serves; the code
// writes it only under this obfuscated name. A plain row unless a subclass says otherwise.
package com.ocnyang.cartlayout.b;

import java.io.Serializable;

public class a_2 implements d, Serializable {
    private int itemType = TYPE_NORMAL;
    private boolean checked;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
