// Stand-in for the Ralderel SDK's co-browsing overlay (vendor code, not served by any registry).
package overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import overlaylayer.OverlayLayer;
import ui.HitTester;

/**
 * Hides the SDK's own UI from co-browsing captures: the area of the attached view is filled, with
 * an icon and a text in its middle, and extra layers are drawn on top.
 */
public class Overlay implements OverlayContainer, HitTester {

    private final Bitmap icon;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OverlayLayer> layers = new ArrayList<>();
    private final Set<Integer> privateViewsIds = new HashSet<>();
    private View attachedView;
    private String text;
    private int offsetX;
    private int offsetY;

    public Overlay(Bitmap icon) {
        this.icon = icon;
        fillPaint.setColor(Color.argb(230, 60, 60, 60));
        strokePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
    }

    public Overlay setFillStyle(Paint.Style style) {
        fillPaint.setStyle(style);
        return this;
    }

    public Overlay setStrokeStyle(Paint.Style style) {
        strokePaint.setStyle(style);
        return this;
    }

    public Overlay setTextAlign(Paint.Align align) {
        textPaint.setTextAlign(align);
        return this;
    }

    public Overlay setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public Overlay setTextSize(float size) {
        textPaint.setTextSize(size);
        return this;
    }

    /**
     * The fill colour of the hidden area (ARGB).
     */
    public void setStyle(int color) {
        fillPaint.setColor(color);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getOffset() {
        return offsetY;
    }

    /**
     * How many extra layers are drawn over the capture.
     */
    public int getLevel() {
        return layers.size();
    }

    public void addLayer(OverlayLayer layer) {
        layers.add(layer);
    }

    public void attach(View view) {
        this.attachedView = view;
    }

    public void drawBackground(View root, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        Rect area = hiddenArea(root);
        if (area != null) {
            canvas.drawRect(area, fillPaint);
            canvas.drawRect(area, strokePaint);
        }
        for (OverlayLayer layer : layers) {
            layer.draw(canvas);
        }
    }

    public void drawIcon(Bitmap bitmap) {
        Rect area = hiddenArea(null);
        if (area == null || icon == null) {
            return;
        }
        new Canvas(bitmap).drawBitmap(icon, area.centerX() - icon.getWidth() / 2f, area.centerY() - icon.getHeight() / 2f, null);
    }

    public void drawText(View root, Bitmap bitmap) {
        Rect area = hiddenArea(root);
        if (area == null || text == null) {
            return;
        }
        float y = area.centerY() + (icon != null ? icon.getHeight() : 0) + textPaint.getTextSize();
        new Canvas(bitmap).drawText(text, area.centerX(), y, textPaint);
    }

    @Override
    public boolean isInside(View root, int x, int y) {
        Rect area = hiddenArea(root);
        return area != null && area.contains(x, y);
    }

    @Override
    public Set<Integer> getPrivateViewsIds() {
        return privateViewsIds;
    }

    @Override
    public void markPrivateArea(int[] position, Rect visibleRect, Canvas canvas) {
        canvas.drawRect(visibleRect, fillPaint);
    }

    @Override
    public void onWindowCaptured(Bitmap bitmap) {
        // the hidden area is drawn once the view holding it is captured
    }

    @Override
    public void onViewCaptured(View view, Bitmap bitmap) {
        drawBackground(view, bitmap);
        drawIcon(bitmap);
        drawText(view, bitmap);
    }

    /**
     * The on-screen rect of the attached view moved by the offsets, or null while it is not shown.
     */
    private Rect hiddenArea(View root) {
        View view = attachedView;
        if (view == null || !view.isShown()) {
            return null;
        }
        if (root != null && view.getRootView() != root.getRootView()) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0] + offsetX;
        int top = location[1] + offsetY;
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
