/*
 * Serializable callback fired when a search icon is clicked.
 */
package ca.com.melvono.celero.newbase.interfaces;

import java.io.Serializable;

public interface SearchClickInterface extends Serializable {
    void onSearchIconClicked();
}
