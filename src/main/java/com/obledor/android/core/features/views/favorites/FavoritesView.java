/*
 * Declares the outcomes of loading the customer's favorites: success with a
 * ResponseCustomerFavorites, or failure with a message and an ErrorObj. FavoritesView$$State
 * queues and forwards both.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

/**
 * Screen contract of the Favorites requests; loading calls come from BaseView.
 */
public interface FavoritesView extends BaseView {

    void onFavoritesFailed(String message, ErrorObj errorObj);

    void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites);
}
