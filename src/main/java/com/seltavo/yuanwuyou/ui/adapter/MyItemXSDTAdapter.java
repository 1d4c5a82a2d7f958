/*
 * Binds MyXSDTBean records into item_my_xsdt_adapter rows as four text fields: title, text, a time
 * followed by 分钟前 and a price preceded by ￥.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.MyXSDTBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

public class MyItemXSDTAdapter extends SmartRecyclerAdapter<MyXSDTBean> {

    /**
     * No image is loaded here, so no context is kept.
     */
    public MyItemXSDTAdapter(Context context, List<MyXSDTBean> dataSource, int itemLayoutId) {
        super(dataSource, R.layout.item_my_xsdt_adapter);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, MyXSDTBean model, int position) {
        holder.text(R.id.tv_view_title, model.getTitle());
        holder.text(R.id.tv_view_text, model.getText());
        // A time of 5 shows as "5分钟前"; the value is appended as it is, with no unit conversion.
        holder.text(R.id.tv_view_time, model.getTime() + "分钟前");
        // A price whose string form is 12.5 shows as "￥12.5".
        holder.text(R.id.tv_view_price, "￥" + model.getPrice());


    }
}
