// Stand-in for XUI's time picker (com.xuexiang.xui.widget.picker.a, obfuscated c_2), which no registry serves: a date dialog that
// hands the chosen date to its listener.
package com.xuexiang.xui.widget.picker.a;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.a.h.f;
import com.xuexiang.xui.widget.picker.a.h.g;

import java.util.Calendar;
import java.util.Date;

public class c_2 {
    private final Context context;
    private final String title;
    private final g listener;
    private final f changeListener;
    private final Calendar calendar = Calendar.getInstance();

    public c_2(Context context, String title, g listener, f changeListener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    /** Shows the picker, starting at the last chosen date (today at first). */
    public void k() {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Date date = dateOf(year, month, day);
            calendar.setTime(date);
            if (listener != null) listener.a(date, view);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                if (changeListener != null) changeListener.a(dateOf(year, month, day));
            }
        };
        dialog.setTitle(title);
        dialog.show();
    }

    private static Date dateOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }
}
