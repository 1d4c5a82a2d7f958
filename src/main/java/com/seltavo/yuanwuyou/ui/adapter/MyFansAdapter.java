/*
 * Binds a list of DataMyFans records into rows of the item_my_fans_adapter layout through
 * SmartRecyclerAdapter, which supplies the view holder and calls onBindViewHolder for each visible
 * row. Each row shows an avatar loaded by Glide, a name, one line of three counts, and one of two
 * buttons chosen by the record's state.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataMyFans;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class MyFansAdapter extends SmartRecyclerAdapter<DataMyFans> {

    /**
     * Kept so that Glide can tie each image request to this context.
     */
    private Context context;

    public MyFansAdapter(Context context, List<DataMyFans> dataSource, int itemLayoutId) {
        // The row layout is fixed here, so every row inflates item_my_fans_adapter.
        super(dataSource, R.layout.item_my_fans_adapter);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataMyFans model, int position) {
        RadiusImageView iconImage = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        Glide.with(context)
                .load(model.getImg())
                .fitCenter()
                .into(iconImage);

        holder.text(R.id.tv_fans_name, model.getName());
        // For example, getGuanzhu() 3, getFans() 10 and getCircle() 2 give "关注 3  粉丝 10  圈子 2",
        // with two spaces between the groups.
        holder.text(R.id.tv_fans_num, "关注 " + model.getGuanzhu() + "  粉丝 " + model.getFans() + "  圈子 " + model.getCircle());

        SuperButton joinAgree = (SuperButton) holder.findViewById(R.id.join_fans_yes);
        SuperButton joinIgnore = (SuperButton) holder.findViewById(R.id.join_fans_no);
        // Exactly one button is shown: state 1 shows join_fans_yes, and any other value, including
        // 0, shows join_fans_no. Both branches set both views because holders are recycled, and a
        // reused row would otherwise keep the previous record's visibility.
        if (1 == model.getState()) {
            joinAgree.setVisibility(View.VISIBLE);
            joinIgnore.setVisibility(View.GONE);
        } else {
            joinAgree.setVisibility(View.GONE);
            joinIgnore.setVisibility(View.VISIBLE);
        }


    }
}
