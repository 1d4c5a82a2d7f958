/*
 * Shows a grid of image strings in a RecyclerView, each loaded with Glide into a rounded image
 * view. The list and context are fixed at construction. Taps on any cell are reported through the
 * public itemClickListener field, which can be assigned at any time because it is read only when a
 * click occurs.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class PictureCircleAdapter extends RecyclerView.Adapter<PictureCircleAdapter.PictureViewHolder> {

    private List<String> pictures;
    private Context context;
    /**
     * While this is null, taps on cells are ignored.
     */
    public OnItemClickListener itemClickListener;

    public PictureCircleAdapter(Context context, List<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        // Each string goes to Glide as given, so it can be anything Glide loads from a string,
        // such as a URL or a file path.
        String path = pictures.get(position);
        Glide.with(context).load(path).fitCenter().into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_picture_adapter, parent, false);
        return new PictureViewHolder(view);
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView imageView;

        public PictureViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_view_photo);
            // The handler is attached once per holder, not on each bind. It reports the position
            // the holder has at the moment of the tap.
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

    /**
     * Gets the tapped cell's view and its position in pictures.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
