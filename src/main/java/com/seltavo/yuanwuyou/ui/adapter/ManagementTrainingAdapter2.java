/*
 * Shows training sections as one flat list in a grid, where String items are section headers and
 * TrainingBean items are entries. getItemViewType maps the two kinds to 100 and 200, and
 * onCreateViewHolder inflates the matching holder for each. A span lookup set in
 * onAttachedToRecyclerView makes a header take 4 spans and an entry take 1. Entries show a hot
 * marker when their type is 1 and send clicks to a GridItemClickListener when one is set.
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

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.TrainingBean;

import java.util.List;

public class ManagementTrainingAdapter2 extends RecyclerView.Adapter {

    /**
     * Headers and entries mixed in one list; list order is screen order, so each header is
     * followed by the entries that appear under it.
     */
    private List<Object> items;
    private LayoutInflater inflater;

    private Context context;

    public ManagementTrainingAdapter2(Context context, List<Object> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The kind is decided by the runtime class of the item at this position, with String
        // checked first.
        if (items.get(position) instanceof String) {
            return 100;
        } else if (items.get(position) instanceof TrainingBean) {
            return 200;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // The span lookup is set only if the view already has a GridLayoutManager when this
        // adapter is attached, so the layout manager has to be assigned before setAdapter.
        if (lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, the items "A", five beans, "B" lay out as: A alone,
                    // four beans, one bean, then B on a new row, because its 4 spans do not fit
                    // beside the fifth bean.
                    int type = getItemViewType(position);
                    switch (type) {
                        case 100: {
                            return 4;
                        }
                        case 200: {
                            return 1;
                        }
                        default: {
                            return 0;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, fixed by the view type when the holder was created, decides how the
        // item at this position is cast and shown.
        if (holder instanceof GridHeaderViewHolder) {//title
            GridHeaderViewHolder header = (GridHeaderViewHolder) holder;

            String title = (String) items.get(position);
            header.titleView.setText(title);

        } else if (holder instanceof GridChildViewHolder) {//body
            GridChildViewHolder child = (GridChildViewHolder) holder;

            TrainingBean bean = (TrainingBean) items.get(position);
            child.nameView.setText(bean.getName());

            int showHot = bean.getType();
            // Only type 1 shows the hot image; any other value sets it to GONE, which also removes
            // it from the layout.
            child.hotView.setVisibility(showHot == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When the constructor left context or inflater null, they are taken here from the parent
        // view.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        if (viewType == 100) {
            // Headers reuse the item_managment_training layout and fill only its tv_name view.
            View header = inflater.inflate(R.layout.item_managment_training, parent, false);
            return new GridHeaderViewHolder(header);
        } else if (viewType == 200) {
            View child = inflater.inflate(R.layout.item_managment_training_child, parent, false);
            return new GridChildViewHolder(child);
        } else {
            return null;
        }
    }

    class GridHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public GridHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }

    class GridChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView hotView;
        private TextView nameView;

        public GridChildViewHolder(View itemView) {
            super(itemView);
            hotView = itemView.findViewById(R.id.img_hot);
            nameView = itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(new View.OnClickListener() {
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
     * 条目点击事件
     */
    private GridItemClickListener listener;

    public interface GridItemClickListener {
        void onItemClick(View v, int position);
    }
}
