package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.bumptech.glide.e;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class LikeCircleAdapter extends SmartRecyclerAdapter<DataCircle> {

    private Context context;

    public LikeCircleAdapter(Context context, List<DataCircle> mList, int layoutId) {
        super(mList, R.layout.item_my_like_circle);
        this.context = context;
    }

    @Override
    protected void a(SmartViewHolder holder, DataCircle model, int position) {
        RadiusImageView imgIcon = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        ((e) com.bumptech.glide.b_2.d(context).a(model.getImage()).h()).a(imgIcon);
        holder.a(R.id.tv_view_name, model.getName());
        holder.a(R.id.tv_view_num, model.getNumber());
    }
}
