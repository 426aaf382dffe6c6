package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

/**
 * Serializable so the listener can be stored in a Serializable argument.
 */
public interface DismissDialogInterface extends Serializable {
    /**
     * Use this method to send updates that the dialog needs to be closed
     */
    void closeInterface();
}
