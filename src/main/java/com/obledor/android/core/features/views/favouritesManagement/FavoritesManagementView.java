/*
 * Declares the delete and update outcomes for favorites. Each operation reports success with a
 * ResponseGeneric or failure with an error message and an ErrorObj, and
 * FavoritesManagementView$$State queues and forwards all four.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

/**
 * Screen contract of the FavoritesManagement requests; loading calls come from BaseView.
 */
public interface FavoritesManagementView extends BaseView {

    /**
     * The delete and update pairs share their shapes; the method name alone tells which operation
     * finished.
     */
    void onDeleteFavoriteFailed(String errorMessage, ErrorObj error);

    void onDeleteFavoriteSuccess(ResponseGeneric responseGeneric);

    void onUpdateFavoriteFailed(String errorMessage, ErrorObj error);

    void onUpdateFavoriteSuccess(ResponseGeneric responseGeneric);
}
