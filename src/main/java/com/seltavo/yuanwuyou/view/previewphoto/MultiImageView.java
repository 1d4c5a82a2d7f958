/*
 * Replaces its content with rows of three square thumbnails each time setList runs. Each image
 * loads its photo's thumbnail URL through Glide and reports its list position to the listener
 * current at tap time. The tile size depends only on the screen width, not on this view's own
 * width.
 */
package com.seltavo.yuanwuyou.view.previewphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quatevel.previewphoto.PrePhotoInfo;

import java.util.List;

/**
 * Grid of square thumbnails, three to a row, one per photo; a tap reports the photo's position.
 */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    private static final int COLUMNS = 3;
    private OnItemClickListener listener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<PrePhotoInfo> photos) {
        // Any earlier grid is discarded, so repeated calls do not append.
        removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // Half the screen width split three ways, using integer division: a 1080px screen gives
        // 540 / 3 = 180px tiles.
        int size = (getResources().getDisplayMetrics().widthPixels / 2) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < photos.size(); i++) {
            // A new horizontal row starts at photos 0, 3, 6 and so on.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            // Only right and bottom margins are set, so a gap follows every tile, including the
            // last one in a row.
            lp.setMargins(0, 0, gap, gap);
            row.addView(image, lp);
            // Glide loads the image asynchronously into the view.
            Glide.with(getContext()).load(photos.get(i).getThumbnailUrl()).into(image);
            final int position = i;
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }
}
