// Stand-in for XUI's SimpleImageBanner (com.xuexiang.xui), which no registry serves: a banner of images loaded with Glide.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {
    public SimpleImageBanner(Context context) {
        super(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateItemView(int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide runs with its defaults here, with no placeholder or error image set.
        Glide.with(getContext()).load(items.get(position).imgUrl).into(image);
        return image;
    }
}
