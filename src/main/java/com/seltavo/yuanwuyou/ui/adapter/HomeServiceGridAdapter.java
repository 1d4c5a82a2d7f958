/*
 * Fills a service grid from one HomeBase with either its family list or its education category
 * list. The constructor's type picks the list once. getItemCount and onBindViewHolder re-read that
 * list from homeBase on every call, so the count and the bound cells follow whatever list homeBase
 * holds at that moment. Each cell shows a title and an image loaded by Glide. Clicks go to the
 * listener set through setOnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.TypeEducation;
import com.seltavo.yuanwuyou.bean.TypeFamily;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class HomeServiceGridAdapter extends RecyclerView.Adapter<HomeServiceGridAdapter.ServiceGridViewHolder> {

    private Context context;
    private ServiceGridItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private HomeBase homeBase;
    /**
     * 0 selects the left family list; any other value selects the right education list.
     */
    private int type = 0;

    public HomeServiceGridAdapter(Context context, HomeBase data, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.homeBase =  data;
        this.type = type;
    }
    /**
     * Refreshed from homeBase on every bind, so each one only mirrors the last list read.
     */
    private List<TypeFamily> familyTypes;
    private List<TypeEducation> educationTypes;


    public void setOnItemClickListener(ServiceGridItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceGridViewHolder holder, int position) {

        // For example, with type 1 and four education entries, positions 0 to 3 each take their
        // title and image from the matching entry.
        if(type == 0){
            familyTypes = homeBase.getmDataServiceLeft().getmTypeFamilyList();
            holder.nameView.setText(familyTypes.get(position).getTitle());
            // fitCenter scales the image to fit inside the icon view without cropping and keeps
            // its aspect ratio.
            Glide.with(context).load(familyTypes.get(position).getImg()).fitCenter().into(holder.iconView);
        }else {
            educationTypes= homeBase.getmDataServiceRight().getmTypeEducationList();
            holder.nameView.setText(educationTypes.get(position).getTitle());
            Glide.with(context).load(educationTypes.get(position).getImg()).fitCenter().into(holder.iconView);
        }

    }

    @Override
    public int getItemCount() {
        // A null list for the chosen type counts as zero cells, so onBindViewHolder is not called.
        // homeBase and the left or right service object must be non-null for this to run.
        return type == 0 ? (homeBase.getmDataServiceLeft().getmTypeFamilyList() == null ? 0 : homeBase.getmDataServiceLeft().getmTypeFamilyList().size()) :
                (homeBase.getmDataServiceRight().getmTypeEducationList() == null ? 0 : homeBase.getmDataServiceRight().getmTypeEducationList().size());
    }

    @NonNull
    @Override
    public ServiceGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_gridview_service_adapter, viewGroup, false);
        return new ServiceGridViewHolder(view);
    }

    class ServiceGridViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView iconView;
        private TextView nameView;

        public ServiceGridViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_view_icon);
            nameView = itemView.findViewById(R.id.tv_view_name);
            // Clicks made before a listener is set are dropped, and the position is read at click
            // time.
            itemView.setOnClickListener(new View.OnClickListener() {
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
     * 列表项点击监听接口
     */
    public interface ServiceGridItemClickListener {
        /**
         * 列表项被点击事件回调
         */
        void onItemClick(View view, int position);
    }
}
