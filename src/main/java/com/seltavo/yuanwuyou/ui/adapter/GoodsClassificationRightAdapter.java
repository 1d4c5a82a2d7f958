/*
 * Shows a two-level list of goods categories. The outer adapter gives each second-level group a
 * title and its own nested RecyclerView, and the inner ChildAdapter fills that grid with the
 * group's third-level categories. Both adapters share the context and one OSS client built in the
 * constructor, which turns each stored picture key into a URL for Glide. A tap on a child starts
 * SearchViewGoodsActivity with the category's id and name in a Bundle.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.GoodsClassificationRight;
import com.seltavo.yuanwuyou.bean.GoodsClassificationRightData;
import com.seltavo.yuanwuyou.ui.activity.SearchViewGoodsActivity;

import java.util.List;

/**
 * Right side of the goods categories: per second-level category its name over a 3-column grid
 * of its third-level categories (OSS picture and name). A tap on one searches its goods.
 */
public class GoodsClassificationRightAdapter extends RecyclerView.Adapter<GoodsClassificationRightAdapter.GroupHolder> {

    private final Context context;
    private final List<GoodsClassificationRightData> items;
    /**
     * Built and initialised once per adapter; every child bind asks it for a picture URL.
     */
    private final OssClient ossClient;

    public GoodsClassificationRightAdapter(Context context, List<GoodsClassificationRightData> items) {
        this.context = context;
        this.items = items;
        // The three credential values are read from saved preferences once, here, so values saved
        // later are not seen by this client.
        SharedPrefsHelper prefs = new SharedPrefsHelper(context);
        ossClient = new OssClient(context.getApplicationContext(), prefs.getString("oss_accessKeyId"), prefs.getString("oss_accessKeySecret"),
                "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", prefs.getString("oss_securityToken"));
        // Runs before any bind can call getObjectUrl.
        ossClient.init();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_classfication_right, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        GoodsClassificationRightData data = items.get(position);
        // A group with no type2 shows an empty title instead of failing.
        holder.title.setText(data.getType2() == null ? "" : data.getType2().getName());
        // Sets a new 3-column layout manager and a new ChildAdapter on each bind, so a recycled
        // group never keeps the previous group's children.
        holder.grid.setLayoutManager(new GridLayoutManager(context, 3));
        holder.grid.setAdapter(new ChildAdapter(data.getType3List()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView grid;

        GroupHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            grid = itemView.findViewById(R.id.recyclerView);
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ChildHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_goods);
            name = itemView.findViewById(R.id.tv_view_name);
        }
    }

    /**
     * Not static, so it can reach the outer adapter's context and ossClient.
     */
    private class ChildAdapter extends RecyclerView.Adapter<ChildHolder> {
        private final List<GoodsClassificationRight> children;

        ChildAdapter(List<GoodsClassificationRight> children) {
            this.children = children;
        }

        @NonNull
        @Override
        public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_right_classification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
            GoodsClassificationRight child = children.get(position);
            holder.name.setText(child.getName());
            // The stored img is a key; getObjectUrl turns it into the URL that Glide loads.
            Glide.with(context).load(ossClient.getObjectUrl(child.getImg())).into(holder.icon);
            holder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The search screen gets the id and level "3" as strings, and mLevel and
                // mViewPagerItem as the int 1. The category name becomes the query.
                bundle.putString("typeId", String.valueOf(child.getId()));
                bundle.putString("level", "3");
                bundle.putInt("mLevel", 1);
                bundle.putString("queryContent", child.getName());
                bundle.putInt("mViewPagerItem", 1);
                context.startActivity(new Intent(context, SearchViewGoodsActivity.class).putExtras(bundle));
            });
        }

        @Override
        public int getItemCount() {
            // A group with a null child list shows an empty grid.
            return children == null ? 0 : children.size();
        }
    }
}
