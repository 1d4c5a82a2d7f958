/*
 * Shows a personal-center photo feed in which String items become title rows and DynamicMicroBean
 * items become posts. Each post shows text, share and comment counts, collection and like icons,
 * and a nested three-column photo grid. getItemViewType classifies each item, and
 * onCreateViewHolder inflates the title or post layout. onBindViewHolder fills the holder and
 * rebuilds its photo grid with a PhotoCircleAdapter over the bean's photo list. The data and the
 * context arrive together through setData.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DynamicMicroBean;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;

import java.util.List;

public class PersonalCenterPhotoAdapter extends RecyclerView.Adapter{
    /**
     * Mixed list of String titles and DynamicMicroBean posts, held by reference. It is null until
     * setData runs.
     */
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    public int typeTitle = 100;
    public int typeContent = 200;

    public interface ItemClickListener{
        void onItemClick(View v, int position);
    }
    /**
     * Swaps in the new list and context, then redraws all rows.
     */
    public void setData(List<Object> items,Context context){
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the item's class: a String gives 100, a DynamicMicroBean gives 200, and
        // anything else gets the base type 0, which has no holder.
        if (items.get(position) instanceof String){
            return typeTitle;
        }else if (items.get(position) instanceof DynamicMicroBean){
            return typeContent;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  PhotoTitleViewHolder){
            PhotoTitleViewHolder vh = (PhotoTitleViewHolder) holder;
            String text = (String)items.get(position);
            vh.timeView.setText(text);
        }else if (holder instanceof  PhotoContentViewHolder){
            PhotoContentViewHolder vh = (PhotoContentViewHolder) holder;
            DynamicMicroBean bean = (DynamicMicroBean) items.get(position);
            // The post's text comes from getContent(). The counts below are appended to an empty
            // string so that they reach setText as text.
            vh.contentView.setText(bean.getContent());
            vh.shareNumView.setText(""+bean.getShare());
            vh.commentNumView.setText(""+bean.getComments());
            // Both branches set an icon so a recycled row does not carry over the previous post's
            // state. A value of 1 means collected here, and in the next check it means liked.
            if (1 == bean.getTypecang()){
                vh.collectionIcon.setImageResource(R.mipmap.icon_social_collection);
            }else {
                vh.collectionIcon.setImageResource(R.mipmap.icon_social_collection_deful);
            }
            if (1 == bean.getTypezan()){
                vh.likeIcon.setImageResource(R.mipmap.icon_social_like);
                vh.likeNumView.setText(bean.getZannum()+"");
            }else {
                vh.likeIcon.setImageResource(R.mipmap.icon_social_like_deful);
                vh.likeNumView.setText(bean.getZannum()+"");
            }
            bean.getPhotoBeanList();
            // Creates a new vertical, non-reversed grid manager with three columns on each bind.
            FullyGridLayoutManager manager=new FullyGridLayoutManager(context,
                3, GridLayoutManager.VERTICAL, false);
           vh.photoGrid.setLayoutManager(manager);
            // recycled holders already carry the spacing decoration
            if (vh.photoGrid.getItemDecorationCount() == 0) {
                // The decoration is given the same column count as the manager, 3, and a 5 dp gap
                // converted through ScreenUtils.dip2px.
                vh.photoGrid.addItemDecoration(
                    new GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 5), false));
            }
            // A fresh PhotoCircleAdapter on each bind shows only this post's photos, replacing
            // whatever a recycled holder was showing.
            PhotoCircleAdapter photoCircleAdapter=new PhotoCircleAdapter(context,bean.getPhotoBeanList());
            vh.photoGrid.setAdapter(photoCircleAdapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when setData has not set one, so binding always has a
        // context for the grid and its adapter.
        if (context == null){
            context = parent.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        if (viewType == typeTitle){
            View view = inflater.inflate(R.layout.item_personal_center_photo_title,parent,false);
            return new PhotoTitleViewHolder(view);
        }else if (viewType == typeContent){
            View view = inflater.inflate(R.layout.item_personal_center_photo_content,parent,false);
            return new PhotoContentViewHolder(view);
        }
        return null;
    }

    class PhotoTitleViewHolder extends RecyclerView.ViewHolder{
        private TextView timeView;
        public PhotoTitleViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    class PhotoContentViewHolder extends RecyclerView.ViewHolder{
       private TextView contentView;
        private TextView shareNumView;
        private TextView commentNumView;
        private TextView likeNumView;
        private ImageView collectionIcon;
        private ImageView likeIcon;
        /**
         * The nested RecyclerView with id recyclerView, which is reconfigured on every bind.
         */
        private RecyclerView photoGrid;
        public PhotoContentViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            shareNumView = itemView.findViewById(R.id.tv_share);
            commentNumView = itemView.findViewById(R.id.tv_comments);
            likeNumView = itemView.findViewById(R.id.tv_like);
            collectionIcon = itemView.findViewById(R.id.tv_collection);
            likeIcon = itemView.findViewById(R.id.image_like);
            photoGrid=itemView.findViewById(R.id.recyclerView);
            // Clicks reach itemClickListener only when it is non-null, with the position read at
            // the moment of the click.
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
