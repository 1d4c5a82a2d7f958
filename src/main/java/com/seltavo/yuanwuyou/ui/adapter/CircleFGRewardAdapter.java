/*
 * Binds a reward post: the poster's avatar, name and time, a reward image and title, the amount
 * with a ￥ prefix and the number of people who have joined. The btnType flag chooses between the
 * join and quit buttons, with 1 showing join.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.FGRewardBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

/**
 * 圈子
 *  悬赏
 */

public class CircleFGRewardAdapter extends SmartRecyclerAdapter<FGRewardBean> {

    private Context context;

    public CircleFGRewardAdapter(Context context, List<FGRewardBean> mDatas ,int i) {
        super(mDatas, R.layout.item_circle_fg_reward_adapter);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FGRewardBean model, int position) {

        RadiusImageView roundImageView = (RadiusImageView)holder.findViewById(R.id.img_view_icon);
        // Each row makes two Glide loads, one for the avatar and one for the reward image; each
        // replaces any load still pending on its recycled view.
        Glide.with(context)
                .load(model.getImage())
                .fitCenter()
                .into(roundImageView);

        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_time, model.getTime());

        RadiusImageView imgReward = (RadiusImageView)holder.findViewById(R.id.image_reward);
        Glide.with(context)
                .load(model.getRewardImg())
                .fitCenter()
                .into(imgReward);

        holder.text(R.id.tv_reward_content, model.getRewardName());
        // This label is fixed text, set again on every bind.
        holder.text(R.id.tv_reward_, "悬赏金额");
        // The amount is appended as it is, with no formatting or rounding, e.g. 50 gives ￥50.
        holder.text(R.id.tv_reward_price, "￥"+model.getRewardprice());
        // For example, a count of 3 gives 已有3人参与联系.
        holder.text(R.id.tv_reward_num, "已有"+model.getRewardNum()+"人参与联系");


        Button yesBtn = (SuperButton)holder.findViewById(R.id.join_circle_yes);    //参与  按钮
        Button noBtn = (SuperButton) holder.findViewById(R.id.join_circle_no);     //退出  按钮
        // Each branch sets both buttons, so a recycled row never shows both or neither.
        if(1==model.getBtnType()){
            yesBtn.setVisibility(View.VISIBLE);
            noBtn.setVisibility(View.GONE);
        }else{
            yesBtn.setVisibility(View.GONE);
            noBtn.setVisibility(View.VISIBLE);
        }

    }
}
