/*
 * Shows MyGridBean items in cells of the item_gridview_wealth layout, each with a Glide-loaded
 * image and a name. SmartRecyclerAdapter keeps the list and drives onBindViewHolder for each cell.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.MyGridBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class MyItemGridWealthAdapter extends SmartRecyclerAdapter<MyGridBean> {

    /**
     * Used only as the Glide context for image loads.
     */
    private Context context;

    public MyItemGridWealthAdapter(Context context, List<MyGridBean> dataSource, int itemLayoutId) {
        // Cells always inflate item_gridview_wealth, a different layout from the plain grid
        // adapter.
        super(dataSource, R.layout.item_gridview_wealth);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, MyGridBean model, int position) {
        RadiusImageView iconImage = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        // The whole image scales inside the view with its proportions kept, so nothing is cropped.
        Glide.with(context)
                .load(model.getImg())
                .fitCenter()
                .into(iconImage);

        holder.text(R.id.tv_view_name, model.getName());

    }
}
