/*
 * Serializable click listener receiving both an integer type and an item position.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface OnItemByIconClickListener extends Serializable {
    void onItemClickByType(int type, int position);
}
