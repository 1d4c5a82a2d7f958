/*
 * Shows a mixed list where String entries become date header rows and DynamicMicroBean entries
 * become topic rows with a label, text, time, comment count and like state. setData stores the
 * list and context and refreshes; getItemViewType maps each entry's class to TYPE_TEXT or
 * TYPE_TOPIC, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * dispatches on the holder's class. The delete icon on a topic row removes that entry through
 * removeItem, and because the list from setData is held by reference, the removal also changes the
 * caller's list.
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

public class MyDynamicTopicAdapter extends RecyclerView.Adapter {

    /**
     * Entries are String headers or DynamicMicroBean topics; other classes get the base view type,
     * which onCreateViewHolder does not match.
     */
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Only the two values being distinct matters; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    public int TYPE_TEXT = 100, TYPE_TOPIC = 200;

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    private ItemClickListener listener;


    /**
     * Until this is called getItemCount reports zero rows.
     */
    public void setData(List<Object> obj, Context context) {
        this.items = obj;
        this.context = context;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: entries [String, DynamicMicroBean, String] yield types 100, 200, 100, giving
        // two header rows around one topic row.
        if (items.get(position) instanceof String) {
            return TYPE_TEXT;
        } else if (items.get(position) instanceof DynamicMicroBean) {
            return TYPE_TOPIC;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            String date = (String) items.get(position);
            // The whole header string goes into the month view.
            dateHolder.month.setText(date);
        } else if (holder instanceof TopicViewHolder) {
            TopicViewHolder topicHolder = (TopicViewHolder) holder;
            DynamicMicroBean microBean = (DynamicMicroBean) items.get(position);
            // A topic row shows the bean's label above its content, which the micro post rows
            // elsewhere do not.
            topicHolder.label.setText(microBean.getLabel());
            topicHolder.content.setText(microBean.getContent());
            topicHolder.time.setText(microBean.getTime());
            // Appending an empty string turns the count into text for setText.
            topicHolder.comments.setText(microBean.getComments() + "");
            // A typezan of 1 selects the filled like icon and any other value the default icon;
            // the like count text is identical in both branches.
            if (1 == microBean.getTypezan()) {
                topicHolder.likeIcon.setImageResource(R.mipmap.icon_social_like);
                topicHolder.likeCount.setText(microBean.getZannum() + "");
            } else {
                topicHolder.likeIcon.setImageResource(R.mipmap.icon_social_like_deful);
                topicHolder.likeCount.setText(microBean.getZannum() + "");
            }
            // A new click listener is set on every bind, replacing the one from the holder's
            // previous entry.
            topicHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier removals shift rows;
                    // NO_POSITION means the holder no longer belongs to an entry, so the tap is
                    // ignored.
                    int current = topicHolder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        removeItem(current);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when setData gave none; the inflater is then made
        // once and reused.
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        if (viewType == TYPE_TEXT) {
            View view = inflater.inflate(R.layout.app_include_my_micro_adapter, parent, false);
            return new DateViewHolder(view);
        } else if (viewType == TYPE_TOPIC) {
            View view = inflater.inflate(R.layout.item_my_topic_adapter, parent, false);
            return new TopicViewHolder(view);
        }
        return null;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */

    class TopicViewHolder extends RecyclerView.ViewHolder {

        private TextView label, content, time, likeCount, comments;
        private ImageView likeIcon;
        private ImageView deleteIcon;

        public TopicViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tv_lable);
            content = (TextView) view.findViewById(R.id.tv_content);
            time = (TextView) view.findViewById(R.id.tv_time);
            comments = (TextView) view.findViewById(R.id.tv_comments);
            likeCount = (TextView) view.findViewById(R.id.tv_like);
            likeIcon = (ImageView) view.findViewById(R.id.image_like);
            deleteIcon = (ImageView) view.findViewById(R.id.img_delete);
            RecyclerView photoList = (RecyclerView)view.findViewById(R.id.recyclerView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the tap happens, since the holder may have
                        // been rebound to another entry.
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        private TextView day, month;

        public DateViewHolder(View view) {
            super(view);

            day = (TextView) view.findViewById(R.id.tv_day);
            month = (TextView) view.findViewById(R.id.tv_month);
        }
    }

    /**
     * Removes one entry and notifies: notifyItemRemoved animates the row away and
     * notifyItemRangeChanged rebinds the rows from that position on so their positions are
     * current. Example: with four entries, removeItem(0) leaves three, and the rows formerly at 1
     * to 3 now sit at 0 to 2.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }
}
