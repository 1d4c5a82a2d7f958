/*
 * Edit text that accepts at most six digits and draws them itself. onDraw does not call the
 * parent, so the normal text is never shown, only the boxes with one character centred in each.
 */
package com.seltavo.yuanwuyou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-box code input: a digit-only EditText drawn as six boxes, each holding one typed digit.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // With no background, only the boxes drawn in onDraw are visible.
        setBackground(null);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 600px gives 100px boxes; box i runs from i*100 + 2dp to (i+1)*100 −
        // 2dp and is inset 1dp at top and bottom.
        float box = getWidth() / (float) LENGTH;
        float density = getResources().getDisplayMetrics().density;
        String text = getText() == null ? "" : getText().toString();
        paint.setTextSize(getTextSize());
        for (int i = 0; i < LENGTH; i++) {
            // One Paint is shared, so style and colour are set again for each outline and each
            // digit.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(i * box + 2 * density, density, (i + 1) * box - 2 * density, getHeight() - density, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                // Subtracting half of ascent plus descent places the glyph's vertical middle on
                // the box's middle.
                canvas.drawText(text.substring(i, i + 1), i * box + box / 2, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }
}
