/*
 * Shows search suggestion strings in item_search_associational_adapter rows through the
 * SmartRecyclerAdapter base. Each row pairs the suggestion text with a count label that is the
 * same literal for every row.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

public class SearchAssociationalAdapter extends SmartRecyclerAdapter<String> {

    public SearchAssociationalAdapter(Context context, List<String> list, int size) {
        super(list, R.layout.item_search_associational_adapter);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int i) {

        holder.text(R.id.tv_view_name, model);
        holder.text(R.id.tv_view_num, "商品（1111）");
    }
}
