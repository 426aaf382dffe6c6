/*
 * Builds its own view tree in code: a FrameLayout holding a SwipeRefreshLayout around the
 * RecyclerView, with a bottom progress bar drawn over them. Every scroll event runs processOnMore.
 * processOnMore sets isLoadingMore and shows the bar when a page is needed, and the caller must
 * clear the flag once the page arrives. A layout manager and a "more" listener must both be set
 * before any page is requested; until then the check returns early.
 */
package android.ebankit.com.uicomponents.superRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listeners.ListActionsView;

/**
 * RecyclerView inside a SwipeRefreshLayout, with a small progress bar at the bottom that shows
 * while the next page loads. The "more" listener is asked for a page when the list is scrolled to
 * within {@code itemLeftMoreNum} items of its end, and not again until {@link #setLoadingMore}
 * (false) or {@link #hideMoreProgress()} is called.
 */
public class SuperRecyclerView extends FrameLayout {

    /**
     * Default number of items left below the last visible one that triggers a page request.
     */
    private static final int DEFAULT_ITEM_LEFT_MORE_NUM = 10;

    private final SwipeRefreshLayout swipeToRefresh;
    private final RecyclerView recyclerView;
    private final ProgressBar moreProgress;

    private ListActionsView onMoreListener;
    private int itemLeftMoreNum = DEFAULT_ITEM_LEFT_MORE_NUM;
    /**
     * True from the moment a page is asked until the caller clears it. It stops later scroll
     * events from asking again.
     */
    private boolean isLoadingMore;

    public SuperRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SuperRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        swipeToRefresh = new SwipeRefreshLayout(context);
        // Pull to refresh stays off until a refresh listener is set.
        swipeToRefresh.setEnabled(false);
        recyclerView = new RecyclerView(context);
        // Padding set on the list through getRecyclerView then scrolls items under it instead of
        // clipping them.
        recyclerView.setClipToPadding(false);
        swipeToRefresh.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        moreProgress = new ProgressBar(context);
        moreProgress.setIndeterminate(true);
        moreProgress.setVisibility(GONE);
        // Added after the refresh layout, so it is drawn on top of the list, centred at the
        // bottom.
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes the
        // visible range. A first page that does not fill the screen can therefore ask for more
        // without any scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                processOnMore();
            }
        });
    }

    /**
     * With a height of wrap_content (inside a scrolling page or a list row) the view is as tall as
     * its list: the refresh layout alone would measure nothing there.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact heights take the normal FrameLayout path.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int listWidth = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, LayoutParams.MATCH_PARENT);
        // UNSPECIFIED is passed through so the list takes its full content height; AT_MOST is
        // capped to the space left after padding. Example: AT_MOST 800 with 16 top and 16 bottom
        // padding gives a cap of 768. If the list then measures 500, the view is measured at
        // exactly 532.
        int listHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - verticalPadding), MeasureSpec.AT_MOST);
        recyclerView.measure(listWidth, listHeight);
        int height = recyclerView.getMeasuredHeight() + verticalPadding;
        // Measuring again with EXACTLY makes the refresh layout and progress bar fill that
        // computed height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private void processOnMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || onMoreListener == null || isLoadingMore) {
            return;
        }
        int lastVisibleItemPosition = getLastVisibleItemPosition(layoutManager);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Example with a threshold of 10 and 50 items: a last visible position of 41 leaves 9 and
        // asks for a page, while 39 leaves 11 and does not. A list with no laid-out children never
        // asks.
        if (visibleItemCount > 0 && totalItemCount - lastVisibleItemPosition <= itemLeftMoreNum) {
            // The flag is set before the listener runs, so a scroll caused inside the callback
            // cannot ask twice.
            isLoadingMore = true;
            moreProgress.setVisibility(VISIBLE);
            onMoreListener.onMoreAsked(totalItemCount, itemLeftMoreNum, lastVisibleItemPosition);
        }
    }

    private int getLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so the cast holds for both.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // One position per span, where an empty span gives NO_POSITION. The largest is used,
            // so spans at 12, 14 and -1 give 14.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Any other layout manager reports NO_POSITION.
        return RecyclerView.NO_POSITION;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // A new adapter means fresh data, so any running pull-to-refresh spinner is stopped.
        swipeToRefresh.setRefreshing(false);
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(@NonNull RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    public void addOnItemTouchListener(@NonNull RecyclerView.OnItemTouchListener listener) {
        recyclerView.addOnItemTouchListener(listener);
    }

    public void removeOnItemTouchListener(@NonNull RecyclerView.OnItemTouchListener listener) {
        recyclerView.removeOnItemTouchListener(listener);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Turns on the pull gesture that the constructor left disabled.
        swipeToRefresh.setEnabled(true);
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        swipeToRefresh.setColorSchemeResources(colorResIds);
    }

    public void setColorSchemeResources(int... colorResIds) {
        swipeToRefresh.setColorSchemeResources(colorResIds);
    }

    /**
     * The current threshold is kept; only setupMoreListener changes it.
     */
    public void setOnMoreListener(ListActionsView onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    /**
     * @param max how many items may remain below the last visible one before the next page is asked
     */
    public void setupMoreListener(ListActionsView onMoreListener, int max) {
        this.onMoreListener = onMoreListener;
        this.itemLeftMoreNum = max;
    }

    /**
     * Passing false allows new requests but leaves the bottom bar visible; hideMoreProgress does
     * both.
     */
    public void setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    public void hideMoreProgress() {
        isLoadingMore = false;
        moreProgress.setVisibility(GONE);
    }

    /**
     * Hides both spinners but leaves isLoadingMore as it was. No further page is asked until
     * setLoadingMore(false) or hideMoreProgress is called.
     */
    public void hideProgress() {
        swipeToRefresh.setRefreshing(false);
        moreProgress.setVisibility(GONE);
    }
}
