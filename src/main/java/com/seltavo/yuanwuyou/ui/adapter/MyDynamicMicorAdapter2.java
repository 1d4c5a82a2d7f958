/*
 * Shows a mixed list in which String entries become date header rows and DynamicMicroBean entries
 * become post rows with text, time, comment count, like state and a nested photo grid. setData
 * replaces the list and context and refreshes everything; getItemViewType maps each entry's class
 * to TYPE_TEXT or TYPE_MICRO, onCreateViewHolder picks the layout and holder from that type, and
 * onBindViewHolder dispatches on the holder's class. The delete icon on a post removes that entry
 * through removeItem, which also updates the positions of the rows after it. The list given to
 * setData is held by reference, so those removals also change the caller's list.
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

public class MyDynamicMicorAdapter2 extends RecyclerView.Adapter {
    /**
     * Entries are String headers or DynamicMicroBean posts; any other class gets the base view
     * type from getItemViewType, which onCreateViewHolder does not match.
     */
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Only the two values being distinct matters; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    public int TYPE_TEXT = 100, TYPE_MICRO = 200;

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    private ItemClickListener listener;


    /**
     * Until this is called getItemCount reports zero rows; the context given here is also used for
     * the nested photo grids and the spacing conversion.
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
        // Example: entries [String, DynamicMicroBean, DynamicMicroBean] yield types 100, 200, 200,
        // so one DateViewHolder and two DynamicViewHolders are created.
        if (items.get(position) instanceof String) {
            return TYPE_TEXT;
        } else if (items.get(position) instanceof DynamicMicroBean) {
            return TYPE_MICRO;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class always matches the view type chosen for that position, so the cast of
        // the entry below lines up with it.
        if (holder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            String date = (String) items.get(position);
            // The whole header string goes into the month view.
            dateHolder.month.setText(date);
        } else if (holder instanceof DynamicViewHolder) {
            DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
            DynamicMicroBean microBean = (DynamicMicroBean) items.get(position);
            dynamicHolder.content.setText(microBean.getContent());
            dynamicHolder.time.setText(microBean.getTime());
            // Appending an empty string turns the count into text for setText.
            dynamicHolder.comments.setText(microBean.getComments() + "");
            // A typezan of 1 selects the filled like icon and any other value the default icon;
            // the like count text is the same in both branches.
            if (1 == microBean.getTypezan()) {
                dynamicHolder.likeIcon.setImageResource(R.mipmap.icon_social_like);
                dynamicHolder.likeCount.setText(microBean.getZannum() + "");
            } else {
                dynamicHolder.likeIcon.setImageResource(R.mipmap.icon_social_like_deful);
                dynamicHolder.likeCount.setText(microBean.getZannum() + "");
            }
            // A new click listener is set on every bind, replacing the one left from the holder's
            // previous entry.
            dynamicHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier removals shift rows after
                    // this holder was bound; NO_POSITION means the holder is no longer tied to an
                    // entry, so the tap is ignored.
                    int current = dynamicHolder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        removeItem(current);
                    }
                }
            });

            microBean.getPhotoBeanList();
            // Three vertical columns; a new layout manager is set on each bind.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            dynamicHolder.photoList.setLayoutManager(manager);

            // Holders are recycled, so the spacing decoration is added only when none exists;
            // otherwise every rebind would add another and the gaps would keep growing.
            if (dynamicHolder.photoList.getItemDecorationCount() == 0) {
                // Five dp is converted to pixels with the context's screen density before being
                // handed to the decoration.
                dynamicHolder.photoList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 5), false));
            }
            // Each bind builds a new PhotoCircleAdapter over this post's own photo list.
            PhotoCircleAdapter adapter = new PhotoCircleAdapter(context, microBean.getPhotoBeanList());
            dynamicHolder.photoList.setAdapter(adapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when setData gave none, and the inflater is then
        // created once and reused for all later rows.
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        if (viewType == TYPE_TEXT) {
            View view = inflater.inflate(R.layout.app_include_my_micro_adapter, parent, false);
            return new DateViewHolder(view);
        } else if (viewType == TYPE_MICRO) {
            View view = inflater.inflate(R.layout.item_my_micro_adapter, parent, false);
            return new DynamicViewHolder(view);
        }
        return null;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */

    class DynamicViewHolder extends RecyclerView.ViewHolder {

        private TextView content, time, likeCount, comments;
        private ImageView likeIcon;
        private ImageView deleteIcon;
        private RecyclerView photoList;

        public DynamicViewHolder(View view) {
            super(view);

            content = (TextView) view.findViewById(R.id.tv_content);
            time = (TextView) view.findViewById(R.id.tv_time);
            comments = (TextView) view.findViewById(R.id.tv_comments);
            likeCount = (TextView) view.findViewById(R.id.tv_like);
            likeIcon = (ImageView) view.findViewById(R.id.image_like);
            deleteIcon = (ImageView) view.findViewById(R.id.img_delete);
            photoList = (RecyclerView) view.findViewById(R.id.recyclerView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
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
     * notifyItemRangeChanged rebinds the rows from that position on so their stored positions are
     * current. Example: with five entries, removeItem(1) leaves four, and the rows formerly at 2
     * to 4 now sit at 1 to 3.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }
}
