// Stand-in for XUI's BaseBanner (com.xuexiang.xui), which no registry serves: pages its items in a ViewPager, reports taps and
// turns the page every few seconds once started.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {
    /**
     * The page period is fixed at five seconds in this stub, and nothing here lets a caller change
     * it.
     */
    private static final long TURN_MS = 5000;
    protected List<E> items = new ArrayList<>();
    private final ViewPager pager;
    private OnItemClickListener<E> listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // After the last page the modulo returns the pager to page 0, so turning goes on
                // until the banner leaves the window.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
                postDelayed(this, TURN_MS);
            }
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The page view of the item at this position. */
    protected abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> source) {
        // The caller's list is kept rather than copied, and a new adapter is set on each call.
        items = source == null ? new ArrayList<E>() : source;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View view = onCreateItemView(position);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onItemClick(v, items.get(position), position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        this.listener = listener;
        return (T) this;
    }

    /** Starts turning the pages. */
    public void g() {
        removeCallbacks(turn);
        postDelayed(turn, TURN_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** Without a fixed height the banner is half as high as it is wide. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) / 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }
}
