/*
 * Serializable callbacks for selecting, deleting and updating a favourite, and for closing the
 * favourites menu with whether an item was selected.
 */
package ca.com.melvono.celero.newbase.interfaces;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface FavouritesInterface extends Serializable {
    void onFavouriteSelect(Favourite favourite);

    void onFavouriteDelete();

    void onFavouriteUpdate(Favourite favourite);

    void onMenuFavouriteClose(boolean hasSelectedItem);
}
