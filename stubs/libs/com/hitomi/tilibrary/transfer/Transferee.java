// Stand-in for Transferee (com.hitomi.tilibrary), which no registry serves: a full-screen viewer that pages
// through the configured images from the configured start index (a tap closes it). Members the code writes
// only under obfuscated names keep them: a(config) = apply, f() = show, a_2 = long-click listener.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

public class Transferee {
    private final Context context;
    private g config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    /** Takes the configuration the next show uses. */
    public Transferee a(g config) {
        this.config = config;
        return this;
    }

    /** Shows the configured images, starting at the configured index. */
    public void f() {
        if (config == null || config.images.isEmpty()) return;
        destroy();
        ViewPager pager = new ViewPager(context);
        TextView index = new TextView(context);
        index.setTextColor(0xFFFFFFFF);
        index.setVisibility(config.indexIndicator != null ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                String url = config.images.get(position);
                if (config.loader != null) config.loader.showImage(url, image);
                else Glide.with(context).load(url).into(image);
                image.setOnClickListener(v -> destroy());
                image.setOnLongClickListener(v -> {
                    if (config.longClickListener != null) config.longClickListener.a(image, url, position);
                    return config.longClickListener != null;
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + config.images.size());
            }
        });
        int start = Math.max(0, Math.min(config.nowIndex, config.images.size() - 1));
        index.setText((start + 1) + "/" + config.images.size());
        pager.setCurrentItem(start, false);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF000000);
        root.addView(pager);
        root.addView(index, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // The viewer opens as a plain full-screen dialog with no transition, and a tap closes it
        // at once. The library animates the image out of its source view and back into it.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    /** Long press on a shown image. */
    public interface a_2 {
        void a(ImageView imageView, String url, int position);
    }
}
