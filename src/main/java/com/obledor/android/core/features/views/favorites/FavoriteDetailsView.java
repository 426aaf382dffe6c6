/*
 * Declares the two outcomes of loading one favorite's details: success with a
 * ResponseFavoriteDetail, or failure with a message and an ErrorObj. FavoriteDetailsView$$State
 * queues and forwards both.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

/**
 * Screen contract of the FavoriteDetails requests; loading calls come from BaseView.
 */
public interface FavoriteDetailsView extends BaseView {

    void onGetFavoriteDetailsFailed(String message, ErrorObj error);

    void onGetFavoriteDetailsSuccess(ResponseFavoriteDetail responseFavoriteDetail);
}
