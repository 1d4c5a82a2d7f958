/*
 * Binds each circle to the fixed search-result row. Glide loads the picture into img_view_icon
 * using the kept context, three text views take the name, circle and counts, and exactly one of
 * the two join views is visible.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;

import java.util.List;

/**
 * Circles, in the row layout of the search results: picture, name, path, counts and whether
 * the user has joined (typeNo 1).
 */
public class DetailsCircleAdapter extends SmartRecyclerAdapter<SearchAllCircleBean> {

    private final Context context;

    public DetailsCircleAdapter(Context context, List<SearchAllCircleBean> list) {
        super(list, R.layout.item_searchview_child_circle);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SearchAllCircleBean model, int position) {
        ImageView icon = holder.findViewById(R.id.img_view_icon);
        Glide.with(context).load(model.getProductPicImg()).into(icon);
        holder.text(R.id.tv_view_name, model.getProductSkuName());
        holder.text(R.id.tv_view_circle, model.getCircleName());
        // Builds one line, e.g. counts 3, 12 and 5 give "圈友 3W   文章 12W   活动 5".
        holder.text(R.id.tv_view_circle_num, "圈友 " + model.getCircleNum() + "W   文章 " + model.getArticle() + "W   活动 " + model.getActivity());
        boolean joined = model.getTypeNo() == 1;
        // Both views are set on every bind because rows are recycled; any typeNo other than 1
        // shows join_circle_no.
        holder.findViewById(R.id.join_circle_yes).setVisibility(joined ? View.VISIBLE : View.GONE);
        holder.findViewById(R.id.join_circle_no).setVisibility(joined ? View.GONE : View.VISIBLE);
    }
}
