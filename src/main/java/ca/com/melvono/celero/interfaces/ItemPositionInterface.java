/*
 * Non-Serializable click callback that reports the clicked item's integer position.
 */
package ca.com.melvono.celero.interfaces;

public interface ItemPositionInterface {
    void onItemClicked(int position);
}
