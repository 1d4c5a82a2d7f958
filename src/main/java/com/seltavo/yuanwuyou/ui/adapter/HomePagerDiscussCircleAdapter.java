/*
 * Binds discussion-circle posts in the same way as the circle-dynamic adapter, but without a title
 * or join buttons. A row shows the author, collection and like icons, share, comment and like
 * counts, and a three-column photo grid. Each bind stores the item's photos in the shared
 * photoList field. It then hands that list to a new inner GridViewItemDiscussCircleAdapter, which
 * inflates cells with the outer context.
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

import java.util.ArrayList;
import java.util.List;

public class HomePagerDiscussCircleAdapter extends SmartRecyclerAdapter<DataDiscussCircle> {

    private Context context;
    /**
     * Only the latest bound item's photos are held here; every onBindViewHolder call replaces the
     * list.
     */
    private List<PhotoBean> photoList = new ArrayList<>();

    public HomePagerDiscussCircleAdapter(Context context, List<DataDiscussCircle> data, int layoutId) {
        super(data, R.layout.item_recycleview_talk_adapter);
        this.context = context;

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataDiscussCircle model, int position) {
        photoList = model.getmPhotoBeanList();
        holder.b(R.id.img_view_icon, (int) model.getImage());
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_num, model.getNum());
        holder.text(R.id.tv_content, model.getContent());
        // The value 1 picks the filled collection icon; any other value shows the default one.
        if (1 == model.getTypecang())
        {
            holder.a(R.id.tv_collection,  R.mipmap.icon_social_collection);
        }else
        {
            holder.a(R.id.tv_collection,  R.mipmap.icon_social_collection_deful);
        }

        holder.text(R.id.tv_share, model.getShare() + "");
        holder.text(R.id.tv_comments, model.getComments() + "");
        // Both branches write the same like count; getTypezan equal to 1 only switches the icon to
        // the filled one.
        if (1 == model.getTypezan())
        {
            holder.a(R.id.image_like, R.mipmap.icon_social_like);
            holder.text(R.id.tv_like, model.getZannum() + "");
        }else {
            holder.a(R.id.image_like, R.mipmap.icon_social_like_deful);
            holder.text(R.id.tv_like, model.getZannum() + "");

        }

        // The grid is shown for every item. A null photo list still gets an adapter whose
        // getItemCount returns 0, which leaves an empty grid rather than hiding it.
        RecyclerView recyclerView = holder.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // A fresh inner adapter on each bind means a recycled row does not keep the previous
        // item's photos.
        recyclerView.setAdapter(new GridViewItemDiscussCircleAdapter(photoList));

    }

    public class GridViewItemDiscussCircleAdapter extends RecyclerView.Adapter<GridViewItemDiscussCircleAdapter.CirclePhotoViewHolder>{

        public List<PhotoBean> photos;

        public GridViewItemDiscussCircleAdapter(List<PhotoBean> photos){

            this.photos = photos;
        }


        @Override
        public void onBindViewHolder(CirclePhotoViewHolder holder, int position) {
            // RecyclerView binds only positions below getItemCount, so photos is non-null and
            // position is in range here. The photo value is taken as a drawable resource id.
            currentPhoto =photos.get(position);
            holder.photoView.setImageResource(currentPhoto.getPhoto());
        }

        @Override
        public int getItemCount() {
            return photos == null ? 0 : photos.size();
        }

        /**
         * Overwritten on each bind, so it keeps only the most recent photo.
         */
        private PhotoBean currentPhoto;

        @Override
        public CirclePhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            return new CirclePhotoViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_gridview_photo_adapter, null, false));
        }

        class CirclePhotoViewHolder extends RecyclerView.ViewHolder {

            private RadiusImageView photoView;

            public CirclePhotoViewHolder(View itemView) {
                super(itemView);
                photoView = itemView.findViewById(R.id.img_view_photo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (e != null) {
                            e.onItemClick(v, getPosition());
                        }
                    }
                });
            }
        }
    }
}
