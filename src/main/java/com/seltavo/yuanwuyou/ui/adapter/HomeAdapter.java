package com.seltavo.yuanwuyou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.List;

/**
 * One row, in the banner layout, holding the carousel of all the banner items in homeBase.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private HomeBase homeBase;

    @Override
    public int getItemCount() {
        // A null homeBase or a null or empty banner list yields zero rows.
        return homeBase == null || homeBase.getmBannerItemList() == null || homeBase.getmBannerItemList().isEmpty() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<com.xuexiang.xui.widget.banner.widget.banner.BannerItem> bannerItems = homeBase.getmBannerItemList();

        // The whole banner list is handed to the one banner row; onCreateViewHolder never creates
        // any other holder type.
        if (holder instanceof HomeBannerViewHolder) {
            BaseBanner baseBanner = ((HomeBannerViewHolder) holder).banner;
            baseBanner.setSource(bannerItems);
            ((SimpleImageBanner) baseBanner).g();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_type_banner,parent,false);
        holder = new HomeAdapter.HomeBannerViewHolder(view);
        return holder;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder{

        SimpleImageBanner banner;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.simpleImageBanner);
        }
    }

}
