/*
 * A single-method interface, so a lambda taking the three ints can implement it.
 */
package listeners;

/**
 * Asked by a SuperRecyclerView for the next page once the list is scrolled near its end.
 */
public interface ListActionsView {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
