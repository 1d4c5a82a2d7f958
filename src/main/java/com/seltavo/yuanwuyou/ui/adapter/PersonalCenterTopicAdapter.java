/*
 * Shows a mixed RecyclerView list where each String entry becomes a date/title row and each
 * DynamicMicroBean entry becomes a topic card. setData replaces the list and rebinds everything.
 * getItemViewType picks a code from the runtime class of the entry, onCreateViewHolder inflates
 * the layout for that code, and onBindViewHolder fills the holder by checking which holder class
 * it received. Taps on topic cards go to the optional ItemClickListener with the holder's
 * position.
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

import java.util.List;

public class PersonalCenterTopicAdapter extends RecyclerView.Adapter {

    /**
     * Titles and topics share one list in display order, so the position in this list is also the
     * row position on screen.
     */
    private List<Object> items;
    private Context context;
    /**
     * The two codes must differ from each other and from the base class default of 0, so the three
     * outcomes of getItemViewType stay distinct.
     */
    public int titleViewType = 100, topicViewType = 200;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    /**
     * The context given here is what onCreateViewHolder uses for the inflater. Because the
     * inflater is created only once, a later call with another context does not change how rows
     * are inflated.
     */
    public void setData(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView instead of an exception before setData is first
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof String) {
            return titleViewType;
        } else if (items.get(position) instanceof DynamicMicroBean) {
            return topicViewType;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // This cast holds because getItemViewType sends only String entries to the title code,
            // which creates a TitleViewHolder.
            String content = (String) items.get(position);
            viewHolder.time.setText(content);
        } else if (holder instanceof TopicViewHolder) {
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            DynamicMicroBean bean = (DynamicMicroBean) items.get(position);
            viewHolder.label.setText(bean.getLabel());
            viewHolder.content.setText(bean.getContent());
            // Numbers are joined with an empty string so that setText receives text rather than an
            // int, which TextView would treat as a resource id.
            viewHolder.share.setText(bean.getShare() + "");
            viewHolder.comments.setText(bean.getComments() + "");
            // A typecang of 1 shows the filled collection icon, and any other value shows the
            // default icon.
            if (1 == bean.getTypecang()) {
                viewHolder.collection.setImageResource(R.mipmap.icon_social_collection);
            } else {
                viewHolder.collection.setImageResource(R.mipmap.icon_social_collection_deful);
            }

            // typezan only chooses the like icon. The like count is written the same way in both
            // branches.
            if (1 == bean.getTypezan()) {
                viewHolder.likeIcon.setImageResource(R.mipmap.icon_social_like);
                viewHolder.like.setText(bean.getZannum() + "");
            } else {
                viewHolder.likeIcon.setImageResource(R.mipmap.icon_social_like_deful);
                viewHolder.like.setText(bean.getZannum() + "");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If setData has not supplied a context, the parent's is used. The inflater built from it
        // is then reused for every holder.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (viewType == titleViewType) {
            View view = inflater.inflate(R.layout.item_personal_center_photo_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == topicViewType) {
            View view = inflater.inflate(R.layout.item_personal_center_topic_adapter, parent, false);
            return new TopicViewHolder(view);
        }
        return null;
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        private TextView label, content, share, comments, like;
        private ImageView collection, likeIcon;

        public TopicViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.tv_lable);//标签
            content = view.findViewById(R.id.tv_content);//内容
            share = view.findViewById(R.id.tv_share);//分享
            comments = view.findViewById(R.id.tv_comments);//评论
            like = view.findViewById(R.id.tv_like);//点赞
            collection = view.findViewById(R.id.tv_collection);//收藏
            likeIcon = view.findViewById(R.id.image_like);//点赞图
            // One handler is set per holder when it is created. It reads itemClickListener when
            // the tap happens, so a listener assigned later still receives clicks.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView time;

        public TitleViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Receives taps on topic cards only; title rows register no click handler.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}
