/*
 * Shows a list of picked media as 80dp-high cells built in code, and adds one extra add cell while
 * the count is under selectMax. getItemCount decides whether that extra cell exists.
 * onBindViewHolder treats the position equal to list.size() as the add cell. The delete mark edits
 * the adapter's list in place and redraws the grid, and the host reads the current picks back
 * through getData.
 */
package com.seltavo.yuanwuyou.ui.adapter.gradimage;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures/videos, each with a delete mark, followed by an "add" cell while fewer
 * than selectMax are picked. The add cell calls the OnAddPicClickListener, a picture the
 * OnItemClickListener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final OnAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    /**
     * Holds the reference given to setList, not a copy, so deletes made here also change the
     * caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on picks that decides whether the add cell is shown; default 9.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, OnAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null list becomes an empty one, so later size() calls never see null.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 picks give 4 cells, the last being the add cell; 9 picks
        // give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(FrameLayout cell, ImageView image, ImageView delete) {
            super(cell);
            this.image = image;
            this.delete = delete;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 80dp in pixels, e.g. 160 on a density of 2; the delete mark below is a quarter of that
        // (40px), placed in the top-right corner.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_delete);
        cell.addView(delete, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the add cell reaches this branch, since it exists only while list.size() is below
        // selectMax. A recycled holder gets its click listener replaced and its delete mark hidden
        // here.
        if (position == list.size()) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        Glide.with(context).load(list.get(position).getPath()).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // Reads the live position because the one captured at bind time goes stale after
            // earlier removals; the range check skips NO_POSITION (-1) while a layout is pending.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
