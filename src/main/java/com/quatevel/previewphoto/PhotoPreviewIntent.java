/*
 * Collects the preview's settings through setters, then show() builds a full-screen dialog holding
 * a ViewPager fed by PhotoPagerAdapter and, when a thumbnail size is known, scales the pager in
 * from that size. The setters only store values, so they must be called before show(); changing
 * them afterwards does not touch a preview already on screen.
 */
package com.quatevel.previewphoto;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Full-screen photo preview: a pager over the photos (PhotoPagerAdapter) opening at the chosen
 * one, growing from the tapped thumbnail's size. A tap on a photo closes it.
 */
public class PhotoPreviewIntent {

    private final Context context;
    private List<PrePhotoInfo> photoInfos;
    private int originalWidth;
    private int originalHeight;
    private int currentItem;
    private int placeholderRes;

    public PhotoPreviewIntent(Context context) {
        this.context = context;
    }

    public void setPhotoInfos(List<PrePhotoInfo> photoInfos) {
        this.photoInfos = photoInfos;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setPlaceholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void show() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(context, photoInfos, placeholderRes);
        // Any tap reported by the adapter closes the whole dialog; the tap position (x, y) is
        // ignored.
        adapter.setListener((view, x, y) -> dialog.dismiss());
        pager.setAdapter(adapter);
        // Comes after setAdapter so the pager already has pages to select when it jumps to the
        // chosen photo.
        pager.setCurrentItem(currentItem);
        dialog.setContentView(pager);
        dialog.show();
        float sw = context.getResources().getDisplayMetrics().widthPixels;
        float sh = context.getResources().getDisplayMetrics().heightPixels;
        // Without both thumbnail sizes the preview opens at full size with no animation.
        if (originalWidth > 0 && originalHeight > 0) {
            // Start scales are thumbnail over screen size, in float division because sw and sh are
            // floats: a 270 px wide thumbnail on a 1080 px screen starts at 0.25 and grows to 1
            // around the view's centre.
            ScaleAnimation grow = new ScaleAnimation(originalWidth / sw, 1f, originalHeight / sh, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            grow.setDuration(250);
            pager.startAnimation(grow);
        }
    }
}
