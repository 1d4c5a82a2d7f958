/*
 * Shows a list of evaluations, each with an image, a name, content text and a nested 4-column
 * photo grid. SmartRecyclerAdapter inflates item_goods_evaluation_adapter for each row.
 * onBindViewHolder fills the views and gives the grid a new GridViewItemDiscussCircleAdapter over
 * that evaluation's photos. A tap on a photo forwards the view and its grid position to the outer
 * adapter's field e when that field is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataDiscussCircle;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class ShopEvaluationPhotoAdapter extends SmartRecyclerAdapter<DataDiscussCircle> {

    private List<PhotoBean> photoList;
    private Context context;

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected ShopEvaluationPhotoAdapter(Context context, List<DataDiscussCircle> data) {
        super(data, R.layout.item_goods_evaluation_adapter);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataDiscussCircle data, int position) {
        // Replaced on each bind, so this field holds the photos of the row bound last.
        photoList = data.getmPhotoBeanList();
        holder.b(R.id.img_view_icon, data.getImage());
        holder.text(R.id.tv_view_name, data.getName());
        holder.text(R.id.tv_content, data.getContent());
        RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recyclerView);
        // Declares that the grid's own size does not depend on its adapter's contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // A new adapter on each bind, so a recycled row shows the current evaluation's photos.
        GridViewItemDiscussCircleAdapter adapter = new GridViewItemDiscussCircleAdapter(photoList);
        recyclerView.setAdapter(adapter);
    }

    public class GridViewItemDiscussCircleAdapter extends RecyclerView.Adapter<GridViewItemDiscussCircleAdapter.PhotoViewHolder> {

        public List<PhotoBean> photos;
        private PhotoBean currentPhoto;

        public GridViewItemDiscussCircleAdapter(List<PhotoBean> photos) {
            this.photos = photos;
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            currentPhoto = photos.get(position);
            // getPhoto yields a drawable resource id, since setImageResource takes one.
            holder.photoImage.setImageResource(currentPhoto.getPhoto());

        }

        @Override
        public int getItemCount() {
            // A null photo list gives an empty grid.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null root, so the layout_ attributes on the XML root are not applied
            // and RecyclerView supplies default layout params.
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_photo_shop_adapter, null, false));
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private RadiusImageView photoImage;

            public PhotoViewHolder(View view) {
                super(view);
                photoImage = (RadiusImageView) view.findViewById(R.id.img_view_photo);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position reported is the photo's index within its own grid, not the
                        // index of the evaluation row.
                        if (ShopEvaluationPhotoAdapter.this.e != null) {
                            ShopEvaluationPhotoAdapter.this.e.onItemClick(v, getPosition());
                        }
                    }
                });
            }
        }
    }
}
