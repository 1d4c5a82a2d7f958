/*
 * Binds a personal-center article list in which String entries become title rows and
 * DynamicMicroBean entries become article cards showing a label, an image, share and comment
 * counts, and collection and like state. The item's class decides the view type, and the view type
 * decides which holder and layout onCreateViewHolder creates. onBindViewHolder casts the item back
 * according to the holder's class. The list and context come from setData, and card clicks reach
 * the listener registered through setItemClickListener.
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

public class PersonalCenterArticleAdapter extends RecyclerView.Adapter{
    /**
     * The list passed to setData, kept by reference. It is null before the first call.
     */
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional. While it is null, card clicks do nothing.
     */
    private ItemClickListener itemClickListener;

    /**
     * Codes 100 and 200 link each item class to its holder class and layout.
     */
    public int typeTitle = 100;
    public int typeContent = 200;

    public interface ItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public void setData(List<Object> items,Context context){
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 while items is null.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof String){
            return typeTitle;
        }else if (items.get(position) instanceof DynamicMicroBean){
            return typeContent;
        }
        // An item that is neither a String nor a DynamicMicroBean falls to view type 0, which
        // onCreateViewHolder does not handle.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  ArticleTitleViewHolder){
            ArticleTitleViewHolder vh = (ArticleTitleViewHolder) holder;
            String text = (String)items.get(position);
            vh.timeView.setText(text);
        }else if (holder instanceof  ArticleContentViewHolder){
            ArticleContentViewHolder vh = (ArticleContentViewHolder) holder;
            DynamicMicroBean bean = (DynamicMicroBean) items.get(position);
            vh.labelView.setText(bean.getLabel());
            // Loads getImg() into the rounded photo view, scaled with fitCenter, using the
            // adapter's stored context.
            com.bumptech.glide.Glide.with(context)
                    .load(bean.getImg())
                    .fitCenter()
                    .into(vh.photoView);
            // String concatenation keeps each count as text rather than passing a number to
            // setText.
            vh.shareNumView.setText(""+bean.getShare());
            vh.commentNumView.setText(""+bean.getComments());
            // Each bind sets the collection icon in both branches, so a reused card never keeps
            // the previous item's state. Only a typecang of 1 counts as collected.
            if (1 == bean.getTypecang()){
                vh.collectionIcon.setImageResource(R.mipmap.icon_social_collection);
            }else {
                vh.collectionIcon.setImageResource(R.mipmap.icon_social_collection_deful);
            }
            // Only a typezan of 1 counts as liked. The count from getZannum() is shown whichever
            // icon is chosen.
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
        // onCreateViewHolder runs before any bind, so setting context here gives Glide a context
        // even when setData passed null.
        if (context == null){
            context = parent.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        if (viewType == typeTitle){
            View view = inflater.inflate(R.layout.item_personal_center_photo_title,parent,false);
            return new ArticleTitleViewHolder(view);
        }else if (viewType == typeContent){
            View view = inflater.inflate(R.layout.item_personal_center_article_content,parent,false);
            return new ArticleContentViewHolder(view);
        }
        return null;
    }

    class ArticleTitleViewHolder extends RecyclerView.ViewHolder{
        private TextView timeView;
        public ArticleTitleViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    class ArticleContentViewHolder extends RecyclerView.ViewHolder{
        private TextView labelView;
        private RadiusImageView photoView;
        private TextView shareNumView;
        private TextView commentNumView;
        private TextView likeNumView;
        private ImageView collectionIcon;
        private ImageView likeIcon;
        public ArticleContentViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_lable);
            photoView = itemView.findViewById(R.id.img_view_photo);
            shareNumView = itemView.findViewById(R.id.tv_share);
            commentNumView = itemView.findViewById(R.id.tv_comments);
            likeNumView = itemView.findViewById(R.id.tv_like);
            collectionIcon = itemView.findViewById(R.id.tv_collection);
            likeIcon = itemView.findViewById(R.id.image_like);
            // The position is looked up when the click happens, so it follows the holder through
            // recycling and moves.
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
