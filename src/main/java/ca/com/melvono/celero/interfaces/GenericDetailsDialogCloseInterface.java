/*
 * Serializable callback with one no-argument method signalling a details dialog closed.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface GenericDetailsDialogCloseInterface extends Serializable {

    void onGenericDetailsDialogClose();
}
