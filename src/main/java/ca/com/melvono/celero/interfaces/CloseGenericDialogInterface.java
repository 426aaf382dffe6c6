/*
 * Serializable callback with a single no-argument close action for a dialog.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface CloseGenericDialogInterface extends Serializable {
    void closeInterface();
}
