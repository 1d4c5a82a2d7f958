// Stand-in for CityPicker's city list adapter (com.xuexiang.citypicker.adapter, obfuscated b_2), which no registry serves: the
// located city first (a placeholder while it is unknown), then the hot cities.
package com.xuexiang.citypicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xuexiang.citypicker.c.a_2;
import com.xuexiang.citypicker.c.c_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends BaseAdapter {
    private final Context context;
    private final List<? extends a_2> hot;
    private c_2 located;

    public b_2(Context context, c_2 located, List<? extends a_2> hot) {
        this.context = context;
        this.located = located;
        this.hot = hot == null ? new ArrayList<a_2>() : hot;
    }

    /** The located city is known now (state is the caller's locate state code). */
    public void a(c_2 city, int state) {
        located = city;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 1 + hot.size();
    }

    /** The city in this row; row 0 is null while the location is unknown. */
    @Override
    public a_2 getItem(int position) {
        return position == 0 ? located : hot.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        a_2 city = getItem(position);
        view.setText(position == 0 ? "定位城市：" + (city == null ? "定位中…" : city.b()) : city.b());
        return view;
    }
}
