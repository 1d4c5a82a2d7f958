/*
 * Binds DataDynamicMicro rows from item_my_micro_adapter through SmartRecyclerAdapter, each row
 * holding a nested RecyclerView for a photo grid. The outer bind either hides that nested list or
 * gives it a three-column GridLayoutManager and a fresh GridViewItemDiscussCircleAdapter over the
 * adapter-wide photos field, so every row shows the same photos. The inner adapter puts each
 * PhotoBean's drawable resource into a RadiusImageView, and a tap on a photo is passed on with
 * that photo's index inside the grid.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataDynamicMicro;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class MyDynamicMicorAdapter extends SmartRecyclerAdapter<DataDynamicMicro> {

    private Context context;
    private List<PhotoBean> photos;

    /**
     * The base adapter starts with no data list and uses item_my_micro_adapter as the row layout.
     */
    protected MyDynamicMicorAdapter() {
        super(null, R.layout.item_my_micro_adapter);
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataDynamicMicro model, int position) {

        model.getmDynamicMicroBeanList();
        RecyclerView photoList = (RecyclerView) holder.findViewById(R.id.recyclerView);
        // A null photos field hides the nested list in every row, since the field is shared by all
        // rows.
        if (photos == null) {
            photoList.setVisibility(View.GONE);
        } else {
            // Fixed size tells the nested RecyclerView that changes to its adapter's content do
            // not change its own size, so it can skip a full relayout on such changes.
            photoList.setHasFixedSize(true);
            photoList.setLayoutManager(new GridLayoutManager(context, 3));
            // A new inner adapter is created on each bind, over the same shared photos list.
            GridViewItemDiscussCircleAdapter adapter = new GridViewItemDiscussCircleAdapter(photos);
            photoList.setAdapter(adapter);
        }
    }

    public class GridViewItemDiscussCircleAdapter extends RecyclerView.Adapter<GridViewItemDiscussCircleAdapter.PhotoViewHolder> {

        public List<PhotoBean> photos;
        private PhotoBean currentPhoto;

        public GridViewItemDiscussCircleAdapter(List<PhotoBean> photos) {
            this.photos = photos;
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            // currentPhoto is overwritten on every bind, so it only holds the most recently bound
            // photo.
            currentPhoto = photos.get(position);
            // getPhoto supplies a drawable resource id, which is set directly on the image view.
            holder.image.setImageResource(currentPhoto.getPhoto());
        }

        @Override
        public int getItemCount() {
            // Zero cells for a null list, otherwise one cell per photo.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the photo layout's root layout_ attributes are not
            // applied and the RecyclerView gives the cell default layout params.
            PhotoViewHolder viewHolder = new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gridview_photo_adapter, null, false));
            return viewHolder;
        }

        /**
         * 自定义的ViewHolder，持有每个Item的的所有界面元素
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder {

            private RadiusImageView image;

            public PhotoViewHolder(View view) {
                super(view);

                image = (RadiusImageView) view.findViewById(R.id.img_view_photo);


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is passed on only when MyDynamicMicorAdapter.this.e is non-null,
                        // and the position sent is the cell's index within this photo grid, not
                        // the outer row's position.
                        if (MyDynamicMicorAdapter.this.e != null) {
                            MyDynamicMicorAdapter.this.e.onItemClick(v, getPosition());
                        }
                    }
                });
            }
        }

    }


}
