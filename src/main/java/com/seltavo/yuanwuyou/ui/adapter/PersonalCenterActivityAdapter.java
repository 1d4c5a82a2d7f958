/*
 * Shows a personal-center activity list that mixes String items, drawn as title rows in a tv_time
 * view, with DynamicMicroBean items, drawn as activity cards. getItemViewType maps each item's
 * class to typeTitle or typeContent, and onCreateViewHolder inflates the layout for that type.
 * onBindViewHolder then fills the holder by casting the item at the same position. Rows appear
 * only after setData supplies the list, and clicks on cards go to the optional ItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DynamicMicroBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class PersonalCenterActivityAdapter extends RecyclerView.Adapter{

    /**
     * Holds the caller's list itself rather than a copy, mixing String and DynamicMicroBean
     * entries. It stays null until setData runs.
     */
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. Both must see the same
     * values, or no holder matches the type.
     */
    public int typeTitle = 100;
    public int typeContent = 200;

    public interface ItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    /**
     * Replaces the list and context together and redraws every row. Later edits to the same list
     * show only after another notify call.
     */
    public void setData(List<Object> items,Context context){
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof String){
            return typeTitle;
        }else if (items.get(position) instanceof DynamicMicroBean){
            return typeContent;
        }
        // Any other item class gets the base type 0, and onCreateViewHolder returns null for that
        // type. The list should therefore hold only String and DynamicMicroBean items.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof  ActivityTitleViewHolder){
                ActivityTitleViewHolder vh = (ActivityTitleViewHolder) holder;
                String text = (String)items.get(position);
                vh.timeView.setText(text);
            }else if (holder instanceof  ActivityContentViewHolder){
                ActivityContentViewHolder vh = (ActivityContentViewHolder) holder;
                DynamicMicroBean bean = (DynamicMicroBean) items.get(position);
                vh.labelView.setText(bean.getLabel());
                vh.rewardNumView.setText("已有"+ bean.getCircleAcyivity()+"人参加活动");
                // Glide uses the context field. setData or onCreateViewHolder has always set it by
                // the time any holder is bound.
                com.bumptech.glide.Glide.with(context)
                  .load(bean.getImg())
                  .fitCenter()
                        .into(vh.photoView);
                // Appending to an empty string turns the value into text. If the getter returns an
                // int, passing it directly would select setText(int), which treats the number as a
                // string resource id.
                vh.shareNumView.setText(""+bean.getShare());
                vh.commentNumView.setText(""+bean.getComments());
                // Both branches set the icon because holders are recycled. With only one branch, a
                // card whose typecang is 0 could keep the filled icon of an earlier card. A
                // typecang of 1 shows the filled icon, and any other value shows the default one.
                if (1 == bean.getTypecang()){
                    vh.collectionIcon.setImageResource(R.mipmap.icon_social_collection);
                }else {
                    vh.collectionIcon.setImageResource(R.mipmap.icon_social_collection_deful);
                }
                // Likes follow the same rule: a typezan of 1 picks the filled like icon and any
                // other value the default. The like count is written in either case.
                if (1 == bean.getTypezan()){
                    vh.likeIcon.setImageResource(R.mipmap.icon_social_like);
                    vh.likeNumView.setText(bean.getZannum()+"");
                }else {
                    vh.likeIcon.setImageResource(R.mipmap.icon_social_like_deful);
                    vh.likeNumView.setText(bean.getZannum()+"");
                }
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context when setData has not supplied one, and builds the inflater
        // once for all later calls.
        if (context == null){
            context = parent.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        if (viewType == typeTitle){
            View view = inflater.inflate(R.layout.item_personal_center_photo_title,parent,false);

            return new ActivityTitleViewHolder(view);
        }else if (viewType == typeContent){
            View view = inflater.inflate(R.layout.item_personal_center_activity_content,parent,false);
            return new ActivityContentViewHolder(view);
        }
        return null;
    }

    class ActivityTitleViewHolder extends RecyclerView.ViewHolder{
        private TextView timeView;
        public ActivityTitleViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    class ActivityContentViewHolder extends RecyclerView.ViewHolder{
        private TextView labelView;
        private RadiusImageView photoView;
        private TextView rewardNumView;
        private TextView shareNumView;
        private TextView commentNumView;
        private TextView likeNumView;
        private ImageView collectionIcon;
        private ImageView likeIcon;
        public ActivityContentViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_lable);
            photoView = itemView.findViewById(R.id.img_view_photo);
            rewardNumView = itemView.findViewById(R.id.tv_reward_num);
            shareNumView = itemView.findViewById(R.id.tv_share);
            commentNumView = itemView.findViewById(R.id.tv_comments);
            likeNumView = itemView.findViewById(R.id.tv_like);
            collectionIcon = itemView.findViewById(R.id.tv_collection);
            likeIcon = itemView.findViewById(R.id.image_like);
            // The listener is installed once per holder, and getPosition() is read at click time,
            // so a recycled holder reports the row it currently shows. Title rows get no click
            // handler.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (itemClickListener != null){
                      itemClickListener.onItemClick(v,getPosition());
                  }
                }
            });
        }
    }
}
