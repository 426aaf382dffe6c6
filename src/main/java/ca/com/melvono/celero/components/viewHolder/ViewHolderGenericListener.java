package ca.com.melvono.celero.components.viewHolder;

/**
 * Method to be called on RecyclerView when list item is clicked.
 * The on item click from the entire list item, except actions on list item. (endAction)
 * For endAction listener you must use the {@link ViewHolderGenericEndActionListener} implementation.
 */
public interface ViewHolderGenericListener {
    /**
     * The listPosition is the value last given to setListPosition on the holder.
     */
    void onViewClicked(int listPosition);
}
