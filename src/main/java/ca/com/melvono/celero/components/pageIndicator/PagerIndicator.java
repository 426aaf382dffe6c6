/*
 * Callbacks a pager feeds an indicator: the page count through setItemCount, then the scroll
 * position and the selected page as the user swipes.
 */
package ca.com.melvono.celero.components.pageIndicator;

/**
 * A page indicator that follows a pager: it is told how many pages there are and how the pager
 * scrolls.
 */
public interface PagerIndicator {

    void setItemCount(int itemCount);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
