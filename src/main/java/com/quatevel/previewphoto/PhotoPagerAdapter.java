/*
 * Builds ViewPager pages that preview a list of photos. Each page inflates item_preview and uses
 * Glide to load the photo's full URL into a zoomable PhotoView, plus an optional thumbnail in a
 * separate ImageView. The constructor keeps the list reference it is given, so getCount and
 * instantiateItem see later changes to that same list. Taps on a photo go to whichever
 * PhotoTapCallback is set when the tap happens, so setListener works whether it is called before
 * or after the pages exist.
 */
package com.quatevel.previewphoto;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.seltavo.yuanwuyou.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;

    public PhotoTapCallback listener;
    private LayoutInflater inflater;
    /**
     * The constructor always replaces this empty list with its argument, so passing null there
     * makes getCount throw.
     */
    private List<PrePhotoInfo> photoInfos = new ArrayList<>();
    private int placeholderRes = R.drawable.ic_launcher;

    public PhotoPagerAdapter(Context context, List<PrePhotoInfo> photoInfos, int placeholderRes) {
        this.context = context;
        this.photoInfos = photoInfos;
        this.placeholderRes = placeholderRes;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(PhotoTapCallback listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoInfos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager discard and re-instantiate every page after
        // notifyDataSetChanged, so edits to the list show up instead of stale pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_preview, container, false);
        final PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_pager);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
        ImageView smallImg = (ImageView) view.findViewById(R.id.small_img);
        PrePhotoInfo prePhotoInfo = photoInfos.get(position);

        // The thumbnail is requested at the info's width and height through override, and the view
        // is hidden when there is no thumbnail URL.
        if (!TextUtils.isEmpty(prePhotoInfo.getThumbnailUrl())) {
            smallImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context)
                    .load(prePhotoInfo.getThumbnailUrl())
                    .override(prePhotoInfo.getWidth(), prePhotoInfo.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(placeholderRes)
                    .into(smallImg);
        }else{
            smallImg.setVisibility(View.GONE);
        }
        final com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(imageView);
        com.bumptech.glide.Glide.with(context)
                .load(prePhotoInfo.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeholderRes)
                .into(target);
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // The listener field is read at tap time rather than captured when the page is
                // built, so a callback set later still receives taps.
                if (listener != null) listener.OnPhotoTapListener(view, v, v1);
            }
        });
        // The inflated view is both added to the container and returned as the page key;
        // isViewFromObject compares by identity and destroyItem casts the key back to View to
        // remove it.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface PhotoTapCallback {
        void OnPhotoTapListener(View view, float v, float v1);
    }
}
