/*
 * Binds each RecordsBean to a grid cell of item_gridview_bargain_adapter, showing its image and
 * subject. It also makes the cell's free button open GoodsDetailActivity carrying that record.
 * SmartRecyclerAdapter holds the list and calls onBindViewHolder per position; this class only
 * fills views and wires the click.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.RecordsBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.view.RoundedImageView;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class BargainAdapter extends SmartRecyclerAdapter<RecordsBean> {

    private Context context;

    public BargainAdapter(Context context, List<RecordsBean> data, int layoutId) {
        super(data, R.layout.item_gridview_bargain_adapter);
        // Kept for the Glide load and for starting the detail activity from the click handler.
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final RecordsBean item, int position) {
        RoundedImageView imageView = holder.findViewById(R.id.img_view_icon);
        Glide.with(context).load(item.getSubject_img()).fitCenter().into(imageView);
        holder.text(R.id.tv_view_name, item.getSubject());
        SuperButton mBtnFree = holder.findViewById(R.id.sbtn_free);
        mBtnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras give the detail screen a fixed "Bargain" flag, the goods id converted
                // to a String, and the whole record. putSerializable only accepts a Serializable,
                // so RecordsBean must stay Serializable.
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Bargain", "Bargain");
                bundle.putString("goodsId",String.valueOf(item.getGoodsId()));
                bundle.putSerializable("recordsBean", item);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
