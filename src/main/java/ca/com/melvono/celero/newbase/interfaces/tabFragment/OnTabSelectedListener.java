/*
 * Serializable listener that is told the index of a newly selected tab.
 */
package ca.com.melvono.celero.newbase.interfaces.tabFragment;

import java.io.Serializable;

public interface OnTabSelectedListener extends Serializable {
    void onTabSelected(int index);
}
