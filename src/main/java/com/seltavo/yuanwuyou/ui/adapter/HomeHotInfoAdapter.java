/*
 * Binds each string of the list into the tv_content view of a row inflated from
 * item_home_yuan_hot_info, with SmartRecyclerAdapter creating the rows.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

public class HomeHotInfoAdapter extends SmartRecyclerAdapter<String> {

    public HomeHotInfoAdapter(Context context, List<String> list,  int layoutId) {
        super(list, R.layout.item_home_yuan_hot_info);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        TextView tv = (TextView) holder.findViewById(R.id.tv_content);
        tv.setText(model);
    }
}
