/*
 * Loads one image per PhotoBean into a rounded image view inside a RecyclerView. The list and
 * context come from the constructor. Each bind takes the bean at that position and hands its photo
 * value to Glide, which scales it with fitCenter.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class PhotoCircleAdapter extends RecyclerView.Adapter<PhotoCircleAdapter.PhotoViewHolder> {

    /**
     * The list is public, so callers can change it directly. Rows update only after the adapter is
     * notified.
     */
    public List<PhotoBean> photos;
    private Context context;
    /**
     * This is overwritten on every bind, so it holds only the most recently bound item, not the
     * item of any particular visible row.
     */
    private PhotoBean currentPhoto;

    public PhotoCircleAdapter(Context context, List<PhotoBean> photos) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        currentPhoto = photos.get(position);
        Glide.with(context).load(currentPhoto.getPhoto()).fitCenter().into(holder.photoView);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_adapter, parent, false);
        return new PhotoViewHolder(view);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.img_view_photo);

        }
    }
}
