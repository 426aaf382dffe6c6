/*
 * Keeps one line of text and lowers its font size in 1 px steps from maxTextSizePx until the
 * measured text fits the width inside the compound paddings, stopping at 12 sp. The fit is redone
 * when the text changes and when the width changes. Outside calls to setTextSize move the upper
 * bound, while the resizing flag keeps fitText's own call from moving it.
 */
package ca.com.melvono.celero.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text (a toolbar title) whose size shrinks, down to a minimum, until the whole
 * text fits the width; the size set by the layout or by setTextSize is the largest one used.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 12f;

    private float maxTextSizePx;
    private boolean resizing;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size resolved from attributes at construction becomes the first upper bound.
        maxTextSizePx = getTextSize();
        setMaxLines(1);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // fitText sets resizing around its own call, so only outside callers change the bound.
        if (!resizing) {
            maxTextSizePx = getTextSize();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth() is 0, so fitText returns at once; onSizeChanged fits the text
        // once a width arrives.
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects the fit, so changes to the height alone are ignored.
        if (w != oldw) {
            fitText(w);
        }
    }

    private void fitText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null || maxTextSizePx <= 0) {
            return;
        }
        float minPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        float size = maxTextSizePx;
        String text = getText().toString();
        // Measures with a copy of the view's paint, so the trial sizes do not change the paint the
        // view draws with.
        android.text.TextPaint paint = new android.text.TextPaint(getPaint());
        paint.setTextSize(size);
        // For example, with a 60 px maximum, a 36 px minimum and text that measures 300 px at 60
        // px in a 250 px space, the size drops one pixel at a time until the text measures at most
        // 250 or the size reaches 36.
        while (size > minPx && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        resizing = true;
        // Clamped because the loop can step below the minimum, for example from 36.5 to 35.5; the
        // resizing flag stops the override above from moving maxTextSizePx.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minPx));
        resizing = false;
    }
}
