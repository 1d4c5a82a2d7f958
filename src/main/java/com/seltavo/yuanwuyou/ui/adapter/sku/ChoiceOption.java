/*
 * Mutable state for one option button: its label plus the selected and enabled flags the dialog's
 * adapters read and flip.
 */
package com.seltavo.yuanwuyou.ui.adapter.sku;

/**
 * 单选框
 *
 */
public class ChoiceOption {
    // 是否选中
    public boolean selected = false;
    // 是否可以选择
    public boolean enabled = true;
    // 按钮文本
    public String text;

    public ChoiceOption(String text) {
        this.text = text;
    }
}
