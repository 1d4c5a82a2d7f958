/*
 * Reads and clears the primary clip of the system clipboard, always through the application
 * context returned by QuanOKApplication.getContext().
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.seltavo.yuanwuyou.QuanOKApplication;

public class ClipboardUtil {

    //获取剪贴板的文本
    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) QuanOKApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item's text is read; a missing clipboard service, no clip, zero items or
        // null or empty text all end in the empty string.
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence content = clipboard.getPrimaryClip().getItemAt(0).getText();
            String clipboardContent = content == null ? "" : content.toString();
            if (!TextUtils.isEmpty(clipboardContent))
                return clipboardContent;
        }
        return "";
    }

    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) QuanOKApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // The current clip is set again before it is replaced by an empty plain-text clip
                // with an empty label; an exception from either call is printed and swallowed.
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
