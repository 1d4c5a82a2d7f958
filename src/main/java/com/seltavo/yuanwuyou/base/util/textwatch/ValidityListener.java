/*
 * Receives true or false each time InputGroupValidator re-checks whether all its fields hold text.
 */
package com.seltavo.yuanwuyou.base.util.textwatch;

public interface ValidityListener {
    void onValidityChanged(boolean valid);
}
