/*
 * Serializable callback with one no-argument method for cancelling a pending operation.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface PendingOperationCancelInterface extends Serializable {
    void onCancelOperationFragmentStep2();
}
