// Stand-in for XUI's option picker (com.xuexiang.xui.widget.picker.a, obfuscated b_2), which no registry serves: a single-choice
// dialog that hands the chosen index to its listener.
package com.xuexiang.xui.widget.picker.a;

import android.app.AlertDialog;
import android.content.Context;

import com.xuexiang.xui.widget.picker.a.h.e;

import java.util.List;

public class b_2 {
    private final Context context;
    private final String title;
    private final int selected;
    private final e listener;
    private CharSequence[] options = new CharSequence[0];

    public b_2(Context context, String title, int selected, e listener) {
        this.context = context;
        this.title = title;
        this.selected = selected;
        this.listener = listener;
    }

    /** The options. */
    public void a(String[] options) {
        this.options = options;
    }

    /** The options, shown with toString(). */
    public void a(List<?> options) {
        this.options = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) this.options[i] = String.valueOf(options.get(i));
    }

    /** Shows the picker. */
    public void k() {
        int checked = selected >= 0 && selected < options.length ? selected : -1;
        new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(options, checked, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) listener.a(((AlertDialog) dialog).getListView(), which, 0, 0);
        }).setNegativeButton(android.R.string.cancel, null).show();
    }
}
