/*
 * Binds each article to one row of the caller's layout. The kept context is used only to start
 * Glide, which loads the getImg picture into img_view_icon, and four text views take the other
 * fields.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetailsArticleBean;

import java.util.List;

/**
 * Articles: picture, author, circle, text and time.
 */
public class DetailsArticleAdapter extends SmartRecyclerAdapter<DetailsArticleBean> {

    private final Context context;

    public DetailsArticleAdapter(Context context, List<DetailsArticleBean> list, int layoutId) {
        super(list, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DetailsArticleBean model, int position) {
        ImageView icon = holder.findViewById(R.id.img_view_icon);
        // Loads on every bind, so a recycled row's old picture is replaced by this item's.
        Glide.with(context).load(model.getImg()).into(icon);
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_circle, model.getCircle());
        holder.text(R.id.tv_view_content, model.getConntent());
        holder.text(R.id.tv_view_time, model.getTime());
    }
}
