// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a layout
// around one content view. Pulling down at the top of the content shows a ClassicsHeader and, when
// let go far enough, calls the refresh listener; pulling up at the end shows a footer and calls the
// load-more listener. finishRefresh()/finishLoadMore(delay) hide them again.
// Obfuscated names kept (the code only names them so): a(c_2) sets the all-purpose listener;
// b() ends the refresh and the load more that are running; a_6() ends the load more at once.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.c_2;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;

/**
 * Lays out one content view between a header above it and a text footer below it, all shifted by
 * offset. A vertical drag past the touch slop moves everything by half the drag, but only when the
 * content is at its top or bottom edge and a matching listener is set. Letting go past the header
 * or footer height starts a refresh or a load more, which lasts until finishRefresh or
 * finishLoadMore sets the offset back to 0. While a refresh or load more is running, touches are
 * not handled.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final ClassicsHeader header;
    private final Footer footer;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private c_2 multiListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    /** How far the content is pulled: above 0 the header shows, below 0 the footer. */
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new ClassicsHeader(context);
        footer = new Footer(context);
        addView(header);
        addView(footer);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout a(c_2 listener) {
        multiListener = listener;
        return this;
    }

    public g getRefreshHeader() {
        return header;
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public boolean autoRefresh() {
        if (state != RefreshState.None || (refreshListener == null && multiListener == null)) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public void finishRefresh() {
        if (state == RefreshState.Refreshing || offset > 0) {
            header.a(new Date());
            if (multiListener != null) {
                multiListener.a(header, true);
            }
            reset();
        }
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading || offset < 0) {
                    if (multiListener != null) {
                        multiListener.a(footer, true);
                    }
                    reset();
                }
            }
        }, Math.max(0, delayed));
    }

    public SmartRefreshLayout b() {
        finishRefresh();
        finishLoadMore(0);
        return this;
    }

    public SmartRefreshLayout a_6() {
        finishLoadMore(0);
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width, widthMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(exactWidth, anyHeight);
        footer.measure(exactWidth, anyHeight);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
        }
        header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return canPull(ev.getY() - downY);
        }
        return false;
    }

    private boolean canPull(float dy) {
        View content = content();
        if (dy > touchSlop) {
            return (refreshListener != null || multiListener != null)
                    && (content == null || !content.canScrollVertically(-1));
        }
        if (dy < -touchSlop) {
            return (loadMoreListener != null || multiListener != null)
                    && (content == null || !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (offset != 0 || canPull(dy)) {
                    // The content follows half the drag in a straight line with no upper limit,
                    // where the library damps the pull and caps it.
                    moveTo((int) (dy / 2), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int newOffset, boolean dragging) {
        offset = newOffset;
        setState(offset > 0 ? RefreshState.PullDownToRefresh
                : offset < 0 ? RefreshState.PullUpToLoad : RefreshState.None);
        if (multiListener != null) {
            int hh = header.getMeasuredHeight();
            int fh = footer.getMeasuredHeight();
            if (offset >= 0) {
                multiListener.a(header, dragging, hh == 0 ? 0 : offset / (float) hh, offset, hh, hh * 3);
            } else {
                multiListener.a(footer, dragging, fh == 0 ? 0 : -offset / (float) fh, -offset, fh, fh * 3);
            }
        }
        requestLayout();
    }

    private void release() {
        int hh = header.getMeasuredHeight();
        int fh = footer.getMeasuredHeight();
        if (offset > 0 && offset >= hh) {
            if (multiListener != null) {
                multiListener.a(header, hh, hh * 3);
                multiListener.b(header, hh, hh * 3);
            }
            startRefresh();
        } else if (offset < 0 && -offset >= fh) {
            if (multiListener != null) {
                multiListener.a(footer, fh, fh * 3);
                multiListener.b(footer, fh, fh * 3);
            }
            moveTo(-fh, false);
            setState(RefreshState.Loading);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
            if (multiListener != null) {
                multiListener.a(this);
            }
        } else {
            reset();
        }
    }

    private void startRefresh() {
        moveTo(header.getMeasuredHeight(), false);
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiListener != null) {
            multiListener.b(this);
        }
    }

    /**
     * The offset returns to 0 in one step, where the library animates the header or footer away.
     */
    private void reset() {
        moveTo(0, false);
    }

    private void setState(RefreshState newState) {
        if (newState == state) {
            return;
        }
        RefreshState old = state;
        state = newState;
        header.onStateChanged(newState);
        footer.setText(newState == RefreshState.Loading ? "正在加载..." : "上拉加载更多");
        if (multiListener != null) {
            multiListener.a(this, old, newState);
        }
    }

    /** The footer shown below the content while loading more. */
    private static class Footer extends TextView implements f {
        Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setText("上拉加载更多");
        }
    }
}
