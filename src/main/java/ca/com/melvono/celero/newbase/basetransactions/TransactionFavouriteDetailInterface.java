/*
 * Serializable callback that receives the favourite the user selects.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface TransactionFavouriteDetailInterface extends Serializable {

    void onFavouriteSelect(Favourite favourite);
}
