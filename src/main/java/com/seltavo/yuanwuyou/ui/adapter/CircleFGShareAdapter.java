/*
 * Binds a shared product post: the poster's avatar, name, time and text, then the product image,
 * its description, the new price and the old price drawn struck through. A btnType of 1 shows the
 * join button and hides quit; any other value does the reverse.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.FGShareBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

/**
 * 圈子
 *  分享
 */

public class CircleFGShareAdapter extends SmartRecyclerAdapter<FGShareBean> {

    private Context mContext;

    public CircleFGShareAdapter(Context context, List<FGShareBean> mDatas , int i) {
        super(mDatas, R.layout.item_circle_fg_share_adapter);
        this.mContext=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FGShareBean model, int position) {

        RadiusImageView roundImageView = (RadiusImageView)holder.findViewById(R.id.img_view_icon);
        Glide.with(mContext)
                .load(model.getImage())
                .fitCenter()
                .into(roundImageView);

        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_time, model.getTime());
        holder.text(R.id.tv_content, model.getContent());

        RadiusImageView imgReward = (RadiusImageView)holder.findViewById(R.id.image_share);
        Glide.with(mContext)
                .load(model.getShopImg())
                .fitCenter()
                .into(imgReward);

        holder.text(R.id.tv_share_content, model.getShopContent());
        // Prices are joined to the ￥ sign as they are, e.g. 19.9 gives ￥19.9.
        holder.text(R.id.tv_share_newprice, "￥"+model.getShopNewPrice());

        // The strike-through flag is OR-ed into the existing paint flags, so other flags survive
        // and applying it again on a recycled view changes nothing.
        TextView tvOldPrise=(TextView)holder.findViewById(R.id.tv_share_oldprice);
        tvOldPrise.setText("￥"+model.getShopOldPrice());
        //中划线
        tvOldPrise.setPaintFlags(tvOldPrise.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Button yesBtn = (SuperButton)holder.findViewById(R.id.join_circle_yes);    //参与  按钮
        Button noBtn = (SuperButton) holder.findViewById(R.id.join_circle_no);     //退出  按钮
        // Each branch sets both visibilities, so a recycled row cannot keep the button of an
        // earlier post.
        if(1==model.getBtnType()){
            yesBtn.setVisibility(View.VISIBLE);
            noBtn.setVisibility(View.GONE);
        }else{
            yesBtn.setVisibility(View.GONE);
            noBtn.setVisibility(View.VISIBLE);
        }

    }
}
