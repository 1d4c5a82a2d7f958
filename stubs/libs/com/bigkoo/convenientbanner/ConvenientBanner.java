// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which no registry serves: a banner that pages through
// its items one at a time, turns the page on its own every few seconds after startTurning, shows a
// row of page dots and reports clicked pages. a(c_2) sets the page change listener (obfuscated
// name kept; the code only names it so).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.b.c_2;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ConvenientBanner extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout dots;
    private List items = new ArrayList();
    private int[] dotImages;
    private int current;
    private long interval;
    private OnItemClickListener itemClickListener;
    private c_2 pageChangeListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // Going from the last page back to the first scrolls back across every page,
                // because the list does not loop. The library loops by default, so its next page
                // always comes in from the same side.
                pager.smoothScrollToPosition((current + 1) % items.size());
            }
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        dots.setPadding(pad, pad, pad, pad);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (pageChangeListener != null) {
                    pageChangeListener.a(recyclerView, newState);
                }
                View page = snapHelper.findSnapView(layoutManager);
                int position = page == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(page);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION && position != current) {
                    select(position);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (pageChangeListener != null) {
                    pageChangeListener.a(recyclerView, dx, dy);
                }
            }
        });
    }

    public ConvenientBanner setPages(final CBViewHolderCreator creator, List data) {
        items = data == null ? new ArrayList() : data;
        current = 0;
        pager.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                return creator.createHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, final int position) {
                holder.updateUI(items.get(position));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        showDots();
        return this;
    }

    // Turning keeps running while a finger holds the banner. The library pauses turning on touch
    // and starts it again on release.
    public ConvenientBanner startTurning(long autoTurningTime) {
        interval = autoTurningTime;
        removeCallbacks(turn);
        postDelayed(turn, interval);
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        dotImages = pageIndicatorId;
        showDots();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        removeView(dots);
        addView(dots, lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner a(c_2 listener) {
        pageChangeListener = listener;
        return this;
    }

    private void select(int position) {
        current = position;
        showDots();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    private void showDots() {
        dots.removeAllViews();
        if (dotImages == null || dotImages.length < 2) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(4, 0, 4, 0);
            dot.setImageResource(dotImages[i == current ? 1 : 0]);
            dots.addView(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
