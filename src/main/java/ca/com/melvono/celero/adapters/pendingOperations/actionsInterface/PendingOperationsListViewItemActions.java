/*
 * Callbacks receiving the Operation of a tapped row: one for the row itself, one for its end
 * action.
 */
package ca.com.melvono.celero.adapters.pendingOperations.actionsInterface;

import com.obledor.android.core.model.network.objects.operations.Operation;

public interface PendingOperationsListViewItemActions {

    void itemSelected(Operation itemWrapper);
    void itemSelectedEndAction(Operation itemWrapper);
}
