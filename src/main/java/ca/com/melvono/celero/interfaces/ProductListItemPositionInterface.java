package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

/**
 * Serializable; a click is reported either by position or by account number.
 */
public interface ProductListItemPositionInterface extends Serializable {
    /**
     * Use this method to send updates of a product
     * list item that was clicked by its position.
     *
     * @param position List item position.
     */
    void onItemClicked(int position);
    void onItemClickedAccountNumber(String accountNumber);
}
