/*
 * Serializable listener invoked with the Favourite chosen for a transaction.
 */
package ca.com.melvono.celero.interfaces.transactions;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface TransactionFavouriteDetailInterface extends Serializable {
    void onFavouriteSelect(Favourite favourite);
}
