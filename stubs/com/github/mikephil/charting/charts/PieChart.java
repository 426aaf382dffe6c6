// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A pie (or ring, with a hole) of one data set: each slice's angle is its share of the sum of the
 * absolute values. Value labels, the legend (the data set's label) and the description are drawn
 * as they are enabled; entries carry no labels of their own. animateXY grows the slices from zero.
 */
public class PieChart extends View {

    private PieData data;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private boolean touchEnabled = true;
    private boolean usePercentValues = false;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private Highlight[] highlighted;
    private float phase = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    /**
     * Stored but never read, because no entry labels are drawn here; the library draws them on the
     * slices.
     */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /**
     * Old name of setDrawEntryLabels.
     */
    public void setDrawSliceText(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * When on, value labels show each slice's percentage of the whole instead of its value.
     */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setData(PieData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs;
        invalidate();
    }

    /**
     * A single animator, running for the longer of the two durations, grows the slices; the
     * library runs separate X and Y animations, each with its own duration.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    /**
     * Events go only to View's own handling, so dragging never rotates the pie and tapping never
     * highlights a slice; the library's chart does both.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && rotationEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntries().isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        float shift = dp(dataSet.getSelectionShift());
        float legendSpace = legend.isEnabled() ? dp(20f) : 0f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendSpace;
        float radius = Math.max(0f, Math.min(width, height) / 2f - shift);
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        circleBox.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float sum = dataSet.getValueSum();
        float holeRadius = radius * holeRadiusPercent / 100f;
        float angle = 270f;
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            float value = Math.abs(dataSet.getEntries().get(i).getValue());
            float sweep = sum == 0f ? 0f : value / sum * 360f * phase;
            float space = sweep == 0f ? 0f : Math.min(sweep / 2f, (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius));
            float middle = (float) Math.toRadians(angle + sweep / 2f);
            float offset = isHighlighted(i) ? shift : 0f;
            canvas.save();
            canvas.translate((float) Math.cos(middle) * offset, (float) Math.sin(middle) * offset);
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(circleBox, angle + space / 2f, sweep - space, true, slicePaint);
            canvas.restore();

            if (dataSet.isDrawValuesEnabled() && sweep > 0f) {
                float labelRadius = (radius + holeRadius) / 2f;
                float shown = usePercentValues && sum != 0f ? value / sum * 100f : dataSet.getEntries().get(i).getValue();
                ValueFormatter formatter = data.getValueFormatter() != null ? data.getValueFormatter() : new ValueFormatter();
                textPaint.setColor(data.getValueTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(formatter.getFormattedValue(shown),
                        centerX + (float) Math.cos(middle) * labelRadius,
                        centerY + (float) Math.sin(middle) * labelRadius, textPaint);
            }
            angle += sweep;
        }

        if (holeRadiusPercent > 0f) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                holePaint.setColor(holeColor);
                holePaint.setAlpha(100);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, holePaint);
            }
            holePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, holeRadius, holePaint);
        }

        if (centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(12f));
            canvas.drawText(centerText.toString(), centerX, centerY, textPaint);
        }
        // Draws a single box in the first slice's colour with the data set's label, whereas the
        // library's legend has one entry per slice.
        if (legend.isEnabled() && dataSet.getLabel() != null) {
            float box = dp(8f);
            float baseline = getHeight() - getPaddingBottom() - dp(4f);
            slicePaint.setColor(dataSet.getColor(0));
            canvas.drawRect(getPaddingLeft(), baseline - box, getPaddingLeft() + box, baseline, slicePaint);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(dp(11f));
            canvas.drawText(dataSet.getLabel(), getPaddingLeft() + box * 1.5f, baseline, textPaint);
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(dp(8f));
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), textPaint);
        }
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight highlight : highlighted) {
            if (highlight != null && (int) highlight.getX() == index) {
                return true;
            }
        }
        return false;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
