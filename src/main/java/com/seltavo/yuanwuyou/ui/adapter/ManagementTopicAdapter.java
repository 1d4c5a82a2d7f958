/*
 * Binds DetailsTopicBean items to item_details_topic rows, showing getLable() as the content and a
 * count line built from getNumPL() and then getNumDZ().
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetailsTopicBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

public class ManagementTopicAdapter extends SmartRecyclerAdapter<DetailsTopicBean> {

    public ManagementTopicAdapter(Context context, List<DetailsTopicBean> mList, int layoutId) {
        super(mList, R.layout.item_details_topic);

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DetailsTopicBean model, int position) {

        holder.text(R.id.tv_view_content, model.getLable());
        // The two counts are joined into one string in this order, so both appear in the single
        // tv_view_num view.
        holder.text(R.id.tv_view_num, model.getNumPL() + "" + model.getNumDZ() + "");


    }
}
