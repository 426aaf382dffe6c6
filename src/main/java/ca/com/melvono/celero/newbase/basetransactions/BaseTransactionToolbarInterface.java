/*
 * Declares the three toolbar click callbacks a transaction screen must handle.
 */
package ca.com.melvono.celero.newbase.basetransactions;

public interface BaseTransactionToolbarInterface {

    void onFavouriteSelectClick();

    void onAddContactClick();

    void onCloseFavouriteClick();
}
