/*
 * Scroll callback for paging inside a NestedScrollView: the caller registers it on a
 * ViewTreeObserver, and when the last child's bottom comes into view it asks the subclass to load
 * more, unless a load is running or the last page is shown.
 */
package android.obledor.com.uicomponents.pagination;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public abstract class EndlessScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private NestedScrollView parentNestedScrollView;

    public EndlessScrollListener(NestedScrollView parent) {
        this.parentNestedScrollView = parent;
    }

    @Override
    public void onScrollChanged() {
        if (parentNestedScrollView != null) {
            View view = parentNestedScrollView.getChildAt(parentNestedScrollView.getChildCount() - 1);
            // Pixels of content still below the visible area, e.g. bottom 2000 minus (height 800 +
            // scrollY 1200) gives 0, which triggers loading.
            int diff = (view.getBottom() - (parentNestedScrollView.getHeight() + parentNestedScrollView.getScrollY()));

            if (diff <= 0 && !isLoading() && !isLastPage()) {
                loadMoreItems();
            }
        }
    }

    //region Methods
    protected abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();
    //endregion

}
