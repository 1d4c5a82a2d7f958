/*
 * Binds each discussion-circle post in a list. A row shows the author, an optional title with join
 * buttons, collection and like icons, share, comment and like counts, and a nested three-column
 * photo grid. onBindViewHolder reads one DataDiscussCircle and copies its photo list into the
 * shared photoList field. It then builds a fresh GridViewItemDiscussCircleAdapter over that list
 * for the row's inner RecyclerView. The inner adapter is a non-static inner class because it
 * inflates its cells with the outer adapter's context.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataDiscussCircle;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class HomePagerCircleDynamicAdapter extends SmartRecyclerAdapter<DataDiscussCircle> {

    private Context context;
    /**
     * Holds the photo list of the most recently bound item only. Each bind overwrites it before
     * the grid adapter is created from it.
     */
    private List<PhotoBean> photoList = new ArrayList<>();

    public HomePagerCircleDynamicAdapter(Context context, List<DataDiscussCircle> data, int layoutId) {
        super(data, R.layout.item_recycleview_circle_dynamic_adapter);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataDiscussCircle model, int position) {
        photoList = model.getmPhotoBeanList();

        holder.b(R.id.img_view_icon, (int) model.getImage());
        holder.text(R.id.tv_view_name, model.getName());
        holder.text(R.id.tv_view_num, model.getNum());
        holder.text(R.id.tv_content, model.getContent());
        TextView titles = holder.findViewById(R.id.tv_title);
        SuperButton joinCircleYes = holder.findViewById(R.id.join_circle_yes);
        SuperButton joinCircleNo = holder.findViewById(R.id.join_circle_no);
        // A getBiaoqianTyle of 1 shows the title and the join-yes button. Any other value hides
        // the title and shows join-no instead, so exactly one of the two buttons is visible in
        // each row.
        if (1 == model.getBiaoqianTyle())
        {
            titles.setVisibility(View.VISIBLE);
            titles.setText(model.getTitle());
        }else {
            titles.setVisibility(View.GONE);
        }
        if (1 == model.getBiaoqianTyle())
        {
            joinCircleYes.setVisibility(View.VISIBLE);
            joinCircleNo.setVisibility(View.GONE);
        }else {
            joinCircleYes.setVisibility(View.GONE);
            joinCircleNo.setVisibility(View.VISIBLE);

        }
        // Only the value 1 selects the filled collection icon; 0 or any other value falls back to
        // the default icon.
        if (1 == model.getTypecang())
        {
            holder.a(R.id.tv_collection,  R.mipmap.icon_social_collection);
        }else
        {
            holder.a(R.id.tv_collection,  R.mipmap.icon_social_collection_deful);
        }
        holder.text(R.id.tv_share, model.getShare() + "");
        holder.text(R.id.tv_comments, model.getComments() + "");
        // Both branches write the same like count, and only the icon depends on getTypezan being
        // 1.
        if (1 == model.getTypezan())
        {
            holder.a(R.id.image_like, R.mipmap.icon_social_like);
            holder.text(R.id.tv_like, model.getZannum() + "");
        }else {
            holder.a(R.id.image_like, R.mipmap.icon_social_like_deful);
            holder.text(R.id.tv_like, model.getZannum() + "");
        }


        RecyclerView recyclerView = holder.findViewById(R.id.recyclerView);

        // A null list hides the grid. An empty but non-null list still shows the grid with zero
        // cells, because the inner getItemCount returns the list size.
        if (photoList == null){

            recyclerView.setVisibility(View.GONE);
        }else {
            // a recycled holder may have been hidden for an item without photos
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));

            GridLayoutManager manager = new FullyGridLayoutManager(context,3,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);
            // add the spacing only once per recycled view
            if (recyclerView.getItemDecorationCount() == 0) {
                // The span count of 3 matches the grid manager's three columns. The 5 dp gap is
                // converted to pixels for the current screen density.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(context,5),false));
            }
            // A new inner adapter is made on every bind and holds this item's list by reference.
            // So the grid always shows the item just bound, even when the row view is recycled.
            recyclerView.setAdapter(new GridViewItemDiscussCircleAdapter(photoList));
        }


    }

    public class GridViewItemDiscussCircleAdapter extends RecyclerView.Adapter<GridViewItemDiscussCircleAdapter.CircleDynamicPhotoViewHolder>{

        public List<PhotoBean> photos;

        public GridViewItemDiscussCircleAdapter(List<PhotoBean> photos){

            this.photos = photos;
        }


        @Override
        public void onBindViewHolder(CircleDynamicPhotoViewHolder holder, int position) {
            // position is always below photos.size(), because RecyclerView only binds positions
            // under getItemCount. The value of getPhoto is used directly as a drawable resource
            // id.
            currentPhoto =photos.get(position);

              holder.photoView.setImageResource(currentPhoto.getPhoto());

        }

        @Override
        public int getItemCount() {
            // A null list reports zero cells, so onBindViewHolder is never reached with a null
            // list.
            return photos == null ? 0 : photos.size();
        }
        /**
         * Keeps only the last bound photo and is overwritten on every bind.
         */
        private PhotoBean currentPhoto;

        @Override
        public CircleDynamicPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new CircleDynamicPhotoViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_gridview_photo_adapter, null, false));
        }

        class CircleDynamicPhotoViewHolder extends RecyclerView.ViewHolder {

            private RadiusImageView photoView;

            public CircleDynamicPhotoViewHolder(View itemView) {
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
