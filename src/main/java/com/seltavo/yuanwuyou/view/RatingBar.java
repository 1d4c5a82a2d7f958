/*
 * Builds five star ImageViews in code; taps and direct calls both go through setStarNum, which
 * redraws the stars.
 */
package com.seltavo.yuanwuyou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars. Tapping star n selects n stars and tells the listener.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private int starNum;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            // Each star keeps its own fixed count for its tap handler, from 1 for the first to 5
            // for the last.
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> {
                setStarNum(stars);
                if (listener != null) {
                    // Only taps notify the listener; calling setStarNum from code does not.
                    listener.onRatingChange(stars);
                }
            });
            addView(star);
        }
        setStarNum(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
        // Stars whose index is below starNum are lit, so 3 lights the first three. Values above 5
        // light all of them and zero or less light none; the value is stored unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starNum
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
