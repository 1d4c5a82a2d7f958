/*
 * Binds each topic to two text views of the caller's row layout: the label, and one line with
 * three counts. The context argument is unused.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetailsTopicBean;

import java.util.List;

/**
 * Topics: label and its discussion, comment and like counts.
 */
public class DetailsTopicAdapter extends SmartRecyclerAdapter<DetailsTopicBean> {

    public DetailsTopicAdapter(Context context, List<DetailsTopicBean> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DetailsTopicBean model, int position) {
        holder.text(R.id.tv_view_content, model.getLable());
        // Counts of 8, 3 and 15 show as "讨论 8   评论 3   赞 15".
        holder.text(R.id.tv_view_num, "讨论 " + model.getNumTL() + "   评论 " + model.getNumPL() + "   赞 " + model.getNumDZ());
    }
}
