/*
 * Draws the adapter's rows as a vertical picker and moves the current item as the finger drags.
 * Size comes from the text size: each row is 2.2 times the text height, and the view is
 * visibleItems rows tall. During a drag, dragOffset holds the pixels the rows are shifted from
 * rest. Once it passes half a row, setCurrentItem steps the current item and the offset is pulled
 * back by one row. Every step notifies the changed listeners. On release the offset snaps to zero,
 * and a release that barely moved from the press is turned into a tapped row index for the click
 * listeners.
 */
package com.seltavo.yuanwuyou.view.address.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.seltavo.yuanwuyou.view.address.widget.adapters.BaseArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of its adapter with the current item in the
 * middle between two lines. Dragging moves the current item row by row; a tap reports the
 * tapped row to the click listeners. Every change of the current item goes to the changed
 * listeners.
 */
public class WheelView extends View {

    /**
     * The same paint draws both the divider lines and the text; its colour is set before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    /**
     * Platform touch slop in pixels: a press and release closer together than this count as a tap.
     */
    private final int touchSlop;
    private BaseArrayWheelAdapter<?> adapter;
    /**
     * Only affects the measured height; drawing covers whatever height the view gets.
     */
    private int visibleItems = 5;
    /**
     * Kept within 0..count-1 whenever the adapter has items.
     */
    private int currentItem;
    /**
     * Positive when the rows are dragged down. Reset to 0 on release, cancel and adapter change.
     */
    private float dragOffset;
    /**
     * lastY is the previous move position, used for the per-event delta; downY is the press
     * position, used only for tap detection.
     */
    private float lastY;
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16sp in pixels; itemHeight() derives from this value.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(BaseArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Clamps the index without notifying listeners. For example, current 7 with a new 3-item
        // adapter becomes 2, and an empty adapter gives 0.
        currentItem = Math.min(currentItem, Math.max(0, count() - 1));
        dragOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (count() == 0) {
            return;
        }
        // For example, with 4 items index -3 becomes 0 and 10 becomes 3. An empty adapter returns
        // earlier and leaves currentItem unchanged.
        index = Math.max(0, Math.min(index, count() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The listener list is iterated over a copy, so a listener that adds listeners during
            // the callback does not disturb the loop.
            for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // For example, 32px text gives rows of 70.4px.
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 rows of 70.4px ask for 352px; resolveSize still respects the parent's
        // limit.
        int h = (int) (itemHeight() * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float center = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - ih / 2, getWidth(), center - ih / 2, paint);
        canvas.drawLine(0, center + ih / 2, getWidth(), center + ih / 2, paint);
        for (int i = 0; i < count(); i++) {
            // The current row sits at the centre, and other rows are offset by whole rows plus the
            // drag. With current 2 and row height 70, row 4 is drawn at centre + 140 + dragOffset.
            float y = center + (i - currentItem) * ih + dragOffset;
            // Rows more than one row outside the view are skipped.
            if (y < -ih || y > getHeight() + ih) {
                continue;
            }
            paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
            CharSequence text = adapter.getItemText(i);
            // ascent is negative, so subtracting half of ascent + descent centres the glyphs
            // vertically on y.
            canvas.drawText(text == null ? "" : text.toString(), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of downward drag steps back one item and removes one row from the
                // offset. With a 70px row and +120 drag: the first pass gives 50 and item-1, the
                // second gives -20 and item-2. At the first item the loop stops, so the offset
                // keeps growing.
                while (dragOffset > ih / 2 && currentItem > 0) {
                    dragOffset -= ih;
                    setCurrentItem(currentItem - 1);
                }
                // Same as above for an upward drag, stopping at the last item.
                while (dragOffset < -ih / 2 && currentItem < count() - 1) {
                    dragOffset += ih;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                // Only an UP within the slop of the press counts as a tap; CANCEL never does.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < touchSlop) {
                    // Rounds the distance from the centre to whole rows. With height 350 (centre
                    // 175), y 260 and a 70px row: 85/70 = 1.21, which rounds to 1, so the tapped
                    // row is currentItem + 1.
                    int tapped = currentItem + Math.round((event.getY() - getHeight() / 2f) / ih);
                    // Taps on empty space above the first row or below the last row are ignored.
                    if (tapped >= 0 && tapped < count()) {
                        for (OnWheelClickedListener l : new ArrayList<>(clickingListeners)) {
                            l.onItemClicked(this, tapped);
                        }
                    }
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
