// Stand-in for CityPicker (com.xuexiang.citypicker, obfuscated a_2), which no registry serves: a dialog listing the located city
// and the hot cities, with a box for typing any other city; the choice goes to the pick listener.
package com.xuexiang.citypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.xuexiang.citypicker.adapter.b_2;
import com.xuexiang.citypicker.adapter.c_2;

import java.util.List;

public class a_2 {
    private final Fragment fragment;
    private com.xuexiang.citypicker.c.c_2 located;
    private List<com.xuexiang.citypicker.c.b_2> hot;
    private c_2 listener;

    private a_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public static a_2 a(Fragment fragment) {
        return new a_2(fragment);
    }

    /** The located city, or null when it is not known yet. */
    public a_2 a(com.xuexiang.citypicker.c.c_2 city) {
        located = city;
        return this;
    }

    public a_2 a(List<com.xuexiang.citypicker.c.b_2> hotCities) {
        hot = hotCities;
        return this;
    }

    public a_2 a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the picker; without a located city it asks the listener to locate. */
    public void a() {
        Context context = fragment.requireContext();
        final b_2 adapter = new b_2(context, located, hot);
        final EditText typed = new EditText(context);
        typed.setSingleLine(true);
        typed.setHint("输入城市名");
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(typed);
        content.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("选择城市").setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String name = typed.getText().toString().trim();
                    if (!TextUtils.isEmpty(name) && listener != null) listener.a(adapter.getCount(), new com.xuexiang.citypicker.c.a_2(name, "", ""));
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter.getItem(position) == null) {
                if (listener != null) listener.a(adapter);
                return;
            }
            dialog.dismiss();
            if (listener != null) listener.a(position, adapter.getItem(position));
        });
        dialog.show();
        if (located == null && listener != null) listener.a(adapter);
    }
}
