/*
 * Serializable dialog callback with one close action and one boolean delete decision.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface CloseDeleteGenericDialogInterface extends Serializable {
    void closeInterface();

    void deleteItem(boolean isDelete);
}
