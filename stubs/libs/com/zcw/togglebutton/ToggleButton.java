// Stand-in for zcw togglebutton (com.zcw.togglebutton), which no registry serves: a switch drawn as a track and a
// knob. A tap flips it and reports the new state to the listener; b() / a() (setToggleOn / setToggleOff, names
// the code writes only obfuscated) set the state without reporting. c_2 = the listener, a(boolean) = onToggle.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private c_2 listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            on = !on;
            invalidate();
            if (listener != null) listener.a(on);
        });
    }

    public void setOnToggleChanged(c_2 listener) {
        this.listener = listener;
    }

    /** Switches on. */
    public void b() {
        on = true;
        invalidate();
    }

    /** Switches off. */
    public void a() {
        on = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * dp), widthSpec), resolveSize((int) (30 * dp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = Math.min(getWidth(), 2 * h), r = h / 2;
        paint.setColor(on ? 0xFF4EBB7F : 0xFFDADBDA);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(on ? w - r : r, r, r - 2, paint);
    }

    public interface c_2 {
        void a(boolean on);
    }
}
