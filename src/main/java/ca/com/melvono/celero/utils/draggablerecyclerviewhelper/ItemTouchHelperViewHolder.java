package ca.com.melvono.celero.utils.draggablerecyclerviewhelper;

/**
 * A ViewHolder to be implemented with {@link ItemTouchHelperAdapter}.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when a drag or swipe begins on this holder.
     */
    void onItemSelected();

    /**
     * Called once the gesture ends, to restore the idle look.
     */
    void onItemClear();
}
