/*
 * Serializable listener for favourite select and update, a delete that passes no favourite, and a
 * menu close carrying one boolean flag.
 */
package ca.com.melvono.celero.interfaces;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface FavouritesInterface extends Serializable {
    void onFavouriteSelect(Favourite favourite);

    void onFavouriteUpdate(Favourite favourite);

    void onFavouriteDelete();

    void onMenuFavouriteClose(boolean b);
}
