/*
 * Draws at most five dots centred in the view. The pager callbacks update selectedItem and offset,
 * and onDraw derives the window of visible pages from them. setItemCount clamps the selection and
 * requests a new measure, because the width depends on how many dots are visible; the scroll
 * callbacks only invalidate. Nothing is drawn for zero or one page.
 */
package ca.com.melvono.celero.components.pageIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Dots under a pager, one per page up to a window of visible dots that follows the selected page;
 * the selected dot is drawn in the selected colour and dots at the edges of the window shrink when
 * more pages lie beyond them. The pager reports its scroll through onPageScrolled/onPageSelected.
 */
public class IndefinitePagerIndicator extends View implements PagerIndicator {

    /**
     * Upper bound on the dots drawn; both measuring and drawing use min(itemCount, this).
     */
    private static final int MAX_VISIBLE_DOTS = 5;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of 4 dp and gap of 8 dp, converted to pixels once at construction.
     */
    private final float dotRadius;
    private final float dotSpacing;

    private int itemCount;
    private int selectedItem;
    /**
     * How far the pager has moved from selectedItem toward the next page, from 0 up to 1; it is
     * reset to 0 when a page is selected or the count changes.
     */
    private float offset;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndefinitePagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        dotSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        selectedPaint.setColor(Color.DKGRAY);
        dotPaint.setColor(Color.LTGRAY);
    }

    public void setItemCount(int itemCount) {
        // Negative counts become 0, and the selection is pulled back onto the last page; for
        // example, count 3 with page 5 selected gives page 2.
        this.itemCount = Math.max(0, itemCount);
        if (selectedItem >= this.itemCount) {
            selectedItem = Math.max(0, this.itemCount - 1);
        }
        offset = 0;
        // Layout is requested because the measured width depends on the number of visible dots.
        requestLayout();
        invalidate();
    }

    public int getItemCount() {
        return itemCount;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        selectedItem = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        selectedItem = position;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.min(itemCount, MAX_VISIBLE_DOTS);
        // The width is the visible dots' diameters plus the gaps between them, plus padding. For
        // example, radius 8 px, spacing 16 px and 5 dots give 80 + 64 = 144 px before padding.
        int width = Math.round(visible * dotRadius * 2 + Math.max(0, visible - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(dotRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount <= 1) {
            return;
        }
        int visible = Math.min(itemCount, MAX_VISIBLE_DOTS);
        // Puts the selection in the middle of the window while keeping the window inside the
        // pages. For example, with 10 pages and page 8 selected, 8 - 2 = 6 is capped at 10 - 5 =
        // 5, so pages 5 to 9 are shown.
        int first = Math.max(0, Math.min(selectedItem - visible / 2, itemCount - visible));
        float step = dotRadius * 2 + dotSpacing;
        float total = visible * dotRadius * 2 + (visible - 1) * dotSpacing;
        // Centres the row horizontally; startX is the centre of the first dot.
        float startX = (getWidth() - total) / 2f + dotRadius;
        float centerY = getHeight() / 2f;
        // Past the halfway point of a drag the next page is highlighted, never beyond the last
        // page.
        int current = offset > 0.5f ? Math.min(selectedItem + 1, itemCount - 1) : selectedItem;
        for (int i = 0; i < visible; i++) {
            int page = first + i;
            float radius = dotRadius;
            // An end dot shrinks to 60 % only when more pages lie beyond it. With pages 5 to 9 of
            // 10, the first dot shrinks and the last does not.
            boolean edge = (i == 0 && first > 0) || (i == visible - 1 && page < itemCount - 1);
            if (edge) {
                radius = dotRadius * 0.6f;
            }
            canvas.drawCircle(startX + i * step, centerY, radius, page == current ? selectedPaint : dotPaint);
        }
    }
}
