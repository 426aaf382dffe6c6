/*
 * Supplies extra drawable state attributes for a view to merge.
 */
package android.obledor.com.uicomponents.utils;

import java.io.Serializable;

public interface DrawableStateHolder extends Serializable {
    int[] getStates();
}
