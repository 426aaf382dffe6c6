/*
 * Serializable listener invoked with the Operation whose latest-transactions entry was clicked.
 */
package ca.com.melvono.celero.interfaces;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.io.Serializable;

public interface LatestTransactionsInterface extends Serializable {
    void onLatestTransactionsClick(Operation operation);
}
