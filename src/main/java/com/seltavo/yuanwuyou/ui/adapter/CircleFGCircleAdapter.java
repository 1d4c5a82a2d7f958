/*
 * Binds feed posts into one layout in which a value of 1 in each of several flags turns on a
 * section: a title, the join button instead of the quit button, filled collection and like icons,
 * a red-packet image and an activity banner. Any other value hides or resets that section. This
 * matters because holders are recycled, so a part left on by an earlier post must be switched off
 * explicitly. Each post's photos appear in a nested three-column grid that is built on every bind
 * from the photos field set at the start of binding.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.FGCircleBean;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class CircleFGCircleAdapter extends SmartRecyclerAdapter<FGCircleBean> {

    private Context context;
    /**
     * Overwritten at the start of every bind with the current post's list, so it holds only the
     * photos of the last bound post.
     */
    private List<PhotoBean> photos = new ArrayList<>();

    public CircleFGCircleAdapter(Context context, List<FGCircleBean> mDatas ,int i) {
        super(mDatas, R.layout.item_circle_fg_circle_adapter);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FGCircleBean model, int position) {
        photos = model.getmPhotoBeanList();
        RadiusImageView roundImageView = (RadiusImageView)holder.findViewById(R.id.img_view_icon);
        Glide.with(context)
                .load(model.getImage())
                .fitCenter()
                .into(roundImageView);

        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_time, model.getTime());
        holder.text(R.id.tv_content, model.getContent());

        TextView tvTitle = (TextView)holder.findViewById(R.id.tv_title);

        Button yesBtn = (SuperButton)holder.findViewById(R.id.join_circle_yes);    //参与  按钮
        Button noBtn = (SuperButton) holder.findViewById(R.id.join_circle_no);     //退出  按钮
        // Each if/else below sets both states, so a recycled holder cannot keep a title or button
        // that an earlier post made visible.
        if(1==model.getBiaoqianTyle()){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(model.getTitle());
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        if(1==model.getBtnType()){
            yesBtn.setVisibility(View.VISIBLE);
            noBtn.setVisibility(View.GONE);
        }else{
            yesBtn.setVisibility(View.GONE);
            noBtn.setVisibility(View.VISIBLE);
        }

        // typecang chooses the collection icon: 1 selects the filled icon and any other value the
        // default one.
        holder.a(R.id.tv_collection,
                1==model.getTypecang()?R.mipmap.icon_social_collection:R.mipmap.icon_social_collection_deful);//收藏   图标
        // Counts become text by concatenation, e.g. 12 becomes "12".
        holder.text(R.id.tv_share,model.getShare()+"");                    //分享   次数
        holder.text(R.id.tv_comments,model.getComments()+"");              //评论   次数

        // Both branches write the same like count; only the icon differs between liked (1) and not
        // liked.
        if(1==model.getTypezan()){
            holder.a(R.id.image_like,R.mipmap.icon_social_like);      //赞     图标
            holder.text(R.id.tv_like,model.getZannum()+"");                    //赞     次数
        }else{
            holder.a(R.id.image_like,R.mipmap.icon_social_like_deful);//赞     图标
            holder.text(R.id.tv_like,model.getZannum()+"");                    //赞     次数
        }

        RadiusImageView imgTable=(RadiusImageView)holder.findViewById(R.id.img_view_table);      //红包图片
        LinearLayout circleActivity = (LinearLayout)holder.findViewById(R.id.circle_activity);//参与活动
        // The red-packet image is loaded only when it is shown, so hidden rows start no Glide
        // request for it.
        if(1==model.getIsHB()){
            imgTable.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(model.getImageHB())
                    .fitCenter()
                    .into(imgTable);
        }else{
            imgTable.setVisibility(View.GONE);
        }
        if(1==model.getActivityType()){
            circleActivity.setVisibility(View.VISIBLE);
            // For example, a count of 8 gives 已有8人参加活动.
            holder.text(R.id.tv_reward_num, "已有"+model.getCircleAcyivity()+"人参加活动");
        }else{
            circleActivity.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView)holder.findViewById(R.id.recyclerView);
        // A null list hides the grid; an empty list keeps it visible with no cells.
        if(null==photos){
            recyclerView.setVisibility(View.GONE);
        }else{
            // A new layout manager and adapter are built on every bind, replacing whatever the
            // recycled holder's grid showed for an earlier post.
            recyclerView.setVisibility(View.VISIBLE);
            //设置固定大小
            recyclerView.setHasFixedSize(true);
            //创建网格布局
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
            //创建adapter
            GridViewItemDiscussCircleAdapter adapter = new GridViewItemDiscussCircleAdapter(photos);
            //给recyclerview设置adapter
            recyclerView.setAdapter(adapter);

        }
    }


    /**
     * An inner class, so its holders can use the outer adapter's context; it keeps its own
     * reference to the list passed in, which is unaffected when the outer photos field is later
     * reassigned.
     */
    public class GridViewItemDiscussCircleAdapter extends RecyclerView.Adapter<GridViewItemDiscussCircleAdapter.PhotoViewHolder> {
        public List<PhotoBean> photos;//数据源
        /**
         * Holds whichever photo was bound last and is only read inside onBindViewHolder, which
         * passes its getPhoto value to setImageResource as a drawable resource id.
         */
        private PhotoBean currentPhoto;
        public GridViewItemDiscussCircleAdapter(List<PhotoBean> photos) {
            this.photos = photos;
        }
        //绑定ViewHolder
        @Override
        public void onBindViewHolder(PhotoViewHolder viewHolder, int i) {
            //取出对应位置的数据
            currentPhoto = photos.get(i);
            //显示数据
            viewHolder.photoView.setImageResource(currentPhoto.getPhoto());
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid.
            return photos == null ? 0:photos.size();
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The inflater is built from the outer adapter's context.
            return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gridview_photo_circle_adapter, null, false));
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder{
            private RadiusImageView photoView;
            public PhotoViewHolder(View itemView) {
                super(itemView);
                photoView = itemView.findViewById(R.id.img_view_photo);
            }
        }
    }
}
