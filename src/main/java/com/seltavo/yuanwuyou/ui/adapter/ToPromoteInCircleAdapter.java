/*
 * Shows CircleInBean entries through SmartRecyclerAdapter, with rows built from the
 * item_gridview_to_promote_adapter layout. Binding a row loads the bean's image into img_view_icon
 * with Glide and writes its name into tv_view_name.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleInBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

public class ToPromoteInCircleAdapter extends SmartRecyclerAdapter<CircleInBean> {

    /**
     * Kept from the constructor so each bind can pass it to Glide.with.
     */
    private Context context;

    public ToPromoteInCircleAdapter(Context context, List<CircleInBean> list, int layoutId) {
        super(list, R.layout.item_gridview_to_promote_adapter);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CircleInBean model, int position) {
        ImageView imgViewIcon = (ImageView) holder.findViewById(R.id.img_view_icon);
        // fitCenter scales the whole image to fit inside the ImageView without cropping.
        com.bumptech.glide.Glide.with(context).load(model.getImg()).fitCenter().into(imgViewIcon);
        holder.text(R.id.tv_view_name, model.getName());

    }

}
