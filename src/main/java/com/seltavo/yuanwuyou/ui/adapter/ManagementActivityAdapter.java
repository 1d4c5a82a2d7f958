/*
 * Binds DetalisActivityBean items to item_management_activity rows, filling in the content, time
 * and num text and wiring up the row's join_circle_yes button.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.View;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetalisActivityBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class ManagementActivityAdapter extends SmartRecyclerAdapter<DetalisActivityBean> {

    public ManagementActivityAdapter(Context context, List<DetalisActivityBean> mList, int layoutId) {
        super(mList, R.layout.item_management_activity);

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DetalisActivityBean model, int position) {
        RadiusImageView imgIcon = (RadiusImageView) holder.findViewById(R.id.img_view_icon);

        holder.text(R.id.tv_view_content, model.getContent());
        holder.text(R.id.tv_view_time, model.getTime());
        // The number is made into text by string concatenation before it is shown.
        holder.text(R.id.tv_view_num, model.getNum() + "");

        SuperButton joinCircleYes = (SuperButton) holder.findViewById(R.id.join_circle_yes);
        // Each bind sets a fresh listener on the button, replacing the one from the row's previous
        // item, so a click uses the num of the item bound last.
        joinCircleYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's num, as text, to a_2.a.
                a_2.a(model.getNum() + "");
            }
        });

    }
}
