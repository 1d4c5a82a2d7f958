/*
 * Binds DataCircle items through the SmartRecyclerAdapter base, writing each item's name and
 * number into two text views of the row.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

public class InvoiceTypeAdapter extends SmartRecyclerAdapter<DataCircle> {

    protected InvoiceTypeAdapter() {
        super(null, 0);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataCircle model, int position) {
        // Both views are found by id inside the row, so the row layout has to contain tv_view_name
        // and tv_view_content.
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_content, model.getNumber());
    }
}
