/*
 * Serializable listener reporting the integer position of a selected tab.
 */
package ca.com.melvono.celero.interfaces.tabFragment;

import java.io.Serializable;

public interface OnTabSelectedListener extends Serializable {
    void onTabSelected(int position);
}
