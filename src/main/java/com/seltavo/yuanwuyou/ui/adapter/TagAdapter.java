/*
 * Shows String items as TextView tags: c returns the adapter_item_tag layout, a(View) finds the
 * tv_tag TextView inside it, and a(TextView, String, int) sets that TextView's text to the item
 * string.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.xuexiang.xui.widget.flowlayout.a_2;

public class TagAdapter extends a_2<String, TextView> {
    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void a(TextView tv, String item, int position) {
        tv.setText(item);
    }

    @Override
    protected TextView a(View view) {
        return (TextView) view.findViewById(R.id.tv_tag);
    }


    @Override
    protected int c() {
        return R.layout.adapter_item_tag;
    }

}
