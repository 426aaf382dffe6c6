package ca.com.melvono.celero.utils.draggablerecyclerviewhelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener to be notified when a drag of a ViewHolder should be started manually.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
