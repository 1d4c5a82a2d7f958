/*
 * Extends a_2 with one int field, markdownNumber, which is 0 until set.
 */
package com.seltavo.yuanwuyou.bean;

import com.ocnyang.cartlayout.b.a_2;

public class NormalBean extends a_2 {
    int markdownNumber;

    public int getMarkdownNumber() {
        return markdownNumber;
    }

    public void setMarkdownNumber(int markdownNumber) {
        this.markdownNumber = markdownNumber;
    }
}
