package ca.com.melvono.celero.interfaces.genericChooser;

import java.io.Serializable;

/**
 * Serializable; the chosen value arrives untyped, so receivers cast it.
 */
public interface ObjectChooserInterface extends Serializable {
    /**
     * Use this method to send updates of a selected object.
     *
     * @param Object Selected value.
     */
    void onObjectChooserSelected(Object Object);
}
