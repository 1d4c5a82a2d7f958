/*
 * Flips through single-line TextViews, one per given line. The constructor sets the timing and the
 * slide animations. startWithList replaces the children and starts flipping only when more than
 * one line is given.
 */
package com.seltavo.yuanwuyou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line vertical ticker: shows the given lines in turn, each for three seconds, sliding up.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: the new line enters from one height
        // below, and the old one leaves one height up, each over 500ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void startWithList(List<String> lines) {
        removeAllViews();
        for (String line : lines) {
            TextView tv = new TextView(getContext());
            tv.setText(line);
            tv.setSingleLine(true);
            addView(tv);
        }
        if (lines.size() > 1) {
            startFlipping();
        }
    }
}
