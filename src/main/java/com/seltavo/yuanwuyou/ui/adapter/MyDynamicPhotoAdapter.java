/*
 * Shows a mixed list where String entries become date header rows and DynamicMicroBean entries
 * become rows that hold only a nested three-column photo grid. setData stores the list and context
 * and refreshes; getItemViewType maps each entry's class to TYPE_TEXT or TYPE_MICRO,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class, giving each photo row a new PhotoCircleAdapter over that entry's photo list. A tap on a
 * photo row reports its position to the listener registered through setOnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.DensityUtil;
import com.seltavo.yuanwuyou.bean.DynamicMicroBean;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.GridSpacingItemDecoration;

import java.util.List;

public class MyDynamicPhotoAdapter extends RecyclerView.Adapter {
    /**
     * Entries are String headers or DynamicMicroBean posts; the list is held by reference from
     * setData.
     */
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;

    public int TYPE_TEXT = 100, TYPE_MICRO = 200;

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    private ItemClickListener listener;

    /**
     * Passing null clears the listener, after which taps on photo rows are ignored.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Until this is called getItemCount reports zero rows; the stored context also builds the
     * nested grids and converts the spacing to pixels.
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
        // Example: entries [String, DynamicMicroBean] yield types 100 and 200; any other class
        // gets the base view type, which onCreateViewHolder does not match.
        if (items.get(position) instanceof String) {
            return TYPE_TEXT;
        } else if (items.get(position) instanceof DynamicMicroBean) {
            return TYPE_MICRO;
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
        } else if (holder instanceof PhotoListViewHolder) {

            PhotoListViewHolder photoHolder = (PhotoListViewHolder) holder;
            DynamicMicroBean microBean = (DynamicMicroBean) items.get(position);

            // Three vertical columns; a new layout manager is set on every bind.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            photoHolder.photoList.setLayoutManager(manager);

            // Holders are recycled, so the 5dp spacing, converted with DensityUtil, is added only
            // when no decoration exists yet; otherwise each rebind would stack another.
            if (photoHolder.photoList.getItemDecorationCount() == 0) {
                photoHolder.photoList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(context, 5), false));
            }
            // Each bind builds a new PhotoCircleAdapter over this entry's photo list.
            PhotoCircleAdapter adapter = new PhotoCircleAdapter(context, microBean.getPhotoBeanList());
            photoHolder.photoList.setAdapter(adapter);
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
        } else if (viewType == TYPE_MICRO) {
            // Photo entries use item_my_photo_adapter, which supplies the nested recyclerView.
            View view = inflater.inflate(R.layout.item_my_photo_adapter, parent, false);
            return new PhotoListViewHolder(view);
        }
        return null;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */

    class PhotoListViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView photoList;

        public PhotoListViewHolder(View view) {
            super(view);
            photoList = (RecyclerView) view.findViewById(R.id.recyclerView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the tap happens, since the holder may since
                        // have been rebound to another entry.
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
}
