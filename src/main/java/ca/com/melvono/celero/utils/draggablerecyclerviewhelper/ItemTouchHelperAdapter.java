package ca.com.melvono.celero.utils.draggablerecyclerviewhelper;

/**
 * Interface for the Adapter to communicate with {@link androidx.recyclerview.widget.ItemTouchHelper.Callback}.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called for each step of a drag; the return value is ignored by the callback, which always
     * reports the move as accepted.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
