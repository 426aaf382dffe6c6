/*
 * Serializable listener for three actions on one Favourite (delete, use and edit), each receiving
 * the affected favourite.
 */
package ca.com.melvono.celero.interfaces;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface FavouriteDetailInterface extends Serializable {
    void onDeleteButtonClick(Favourite favourite);

    void onUseButtonClick(Favourite favourite);

    void onEditButtonClick(Favourite favourite);
}
