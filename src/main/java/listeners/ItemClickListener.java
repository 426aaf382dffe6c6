/*
 * Single-method callback, so a lambda taking the position can implement it.
 */
package listeners;

/**
 * Receives the position of a tapped list or carousel item.
 */
public interface ItemClickListener {
    void onItemClicked(int position);
}
