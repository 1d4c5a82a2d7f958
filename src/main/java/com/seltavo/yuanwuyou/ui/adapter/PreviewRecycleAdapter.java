/*
 * Renders image preview items with the XUI BaseRecyclerAdapter. The first override supplies the
 * item layout for a position, and the second loads the item's URL into the image view with Glide
 * and records that URL on the view.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ImageViewInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.IconImageView;
import com.xuexiang.xui.widget.imageview.preview.b.a_2;

public class PreviewRecycleAdapter extends BaseRecyclerAdapter<ImageViewInfo> {


    @Override
    protected int a(int position) {
        // Every position uses the same layout, so the list has a single kind of row.
        return R.layout.adapter_item_image_preview;
    }

    @Override
    protected void a(@NonNull RecyclerViewHolder holder, int position, ImageViewInfo item) {
        // A null item leaves the view showing whatever its previous bind put there.
        if (item != null) {
            ImageView iv = (IconImageView) holder.findViewById(R.id.iv);
            Glide.with(iv.getContext()).load(item.getUrl())
                    .apply(a_2.a()).into(iv);
            // The URL is stored as a tag under the R.id.iv key, so other code can read back which
            // URL the view is showing.
            iv.setTag(R.id.iv, item.getUrl());
        }

    }
}
