/*
 * Reserves space below each qualifying row in getItemOffsets and paints the drawable into that
 * space in onDraw; both ask hasDivider, so the gap and the line always agree. The public
 * constructors all feed one private constructor with a drawable, start and end margins in pixels,
 * and the last-row flag. The margins are swapped for right-to-left layouts.
 */
package ca.com.melvono.celero.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

/**
 * A line drawn under each row of a list (the app's list divider unless another drawable is
 * given), optionally inset from the start and the end. The last row gets no line unless asked.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A null drawable is tolerated: hasDivider then returns false, so there are no offsets and
     * nothing is drawn.
     */
    private final Drawable divider;
    private final int marginStart;
    private final int marginEnd;
    private final boolean drawAfterLastItem;

    public SimpleDividerItemDecoration(Context context) {
        this(ContextCompat.getDrawable(context, R.drawable.shape_generic_list_divider), 0, 0, false);
    }

    public SimpleDividerItemDecoration(Context context, boolean drawAfterLastItem) {
        this(ContextCompat.getDrawable(context, R.drawable.shape_generic_list_divider), 0, 0, drawAfterLastItem);
    }

    public SimpleDividerItemDecoration(Context context, int marginStart) {
        this(ContextCompat.getDrawable(context, R.drawable.shape_generic_list_divider), marginStart, 0, false);
    }

    public SimpleDividerItemDecoration(Context context, int marginStart, int marginEnd) {
        this(ContextCompat.getDrawable(context, R.drawable.shape_generic_list_divider), marginStart, marginEnd, false);
    }

    public SimpleDividerItemDecoration(Drawable divider) {
        this(divider, 0, 0, false);
    }

    private SimpleDividerItemDecoration(Drawable divider, int marginStart, int marginEnd, boolean drawAfterLastItem) {
        this.divider = divider;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.drawAfterLastItem = drawAfterLastItem;
    }

    private int dividerHeight() {
        // Returns at least 1 px, so a drawable without an intrinsic height, which reports -1,
        // still draws a one-pixel line. For example, -1 gives 1 and 2 gives 2.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as rows being removed, get neither space nor a
        // line.
        if (position == RecyclerView.NO_POSITION || divider == null) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter, no row counts as the last one, so every bound row gets a line.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        return drawAfterLastItem || !last;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is offset, by the divider's height; for example, a 2 px drawable pushes
        // the next row down 2 px.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? dividerHeight() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // In right-to-left layouts the start side is on the right. For example, width 400, no
        // padding, start margin 16 and end margin 0 give a line from 16 to 400 left-to-right and
        // from 0 to 384 right-to-left.
        int left = parent.getPaddingLeft() + (rtl ? marginEnd : marginStart);
        int right = parent.getWidth() - parent.getPaddingRight() - (rtl ? marginStart : marginEnd);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line begins at the child's bottom edge plus its bottom margin, and adds the
            // translation so it moves with item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(canvas);
        }
    }
}
