/*
 * Loads the details of one favorite for a FavoriteDetailsView. getFavoriteDetails checks the
 * input, records its component tag, creates a FavoritesModel with this presenter as listener,
 * shows loading and starts the request. The model answers through onGetFavoriteDetailsSuccess or
 * onGetFavoriteDetailsFailed. The componentTag field links the request to those callbacks, so it
 * must be set before the model call. Loading is shown or hidden only when BaseModel reports no
 * pending task for that tag.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favorites.FavoriteDetailsView;
import com.obledor.android.core.model.input.favorites.FavoriteDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import core.FavoritesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class FavoriteDetailsPresenter<T extends FavoriteDetailsView> extends BasePresenter<T> implements FavoritesModel.FavoriteDetailsListener {

    private static final String TAG = "FavoriteDetailsPresenter";
    /**
     * Written by each non-null getFavoriteDetails call and read by both callbacks, so a new
     * request replaces the tag of the previous one.
     */
    private Integer componentTag;

    @Override
    public void onGetFavoriteDetailsFailed(String message, ErrorObj error) {
        // Loading is hidden only when no task is pending for the tag. The failure itself is
        // forwarded to the view either way.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetFavoriteDetailsFailed(message, error);
    }

    @Override
    public void onGetFavoriteDetailsSuccess(Response<ResponseFavoriteDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A missing Response is still reported as a success carrying null, so the view must handle
        // a null body.
        if (response != null) {
            getViewState().onGetFavoriteDetailsSuccess(response.body());
        } else {
            getViewState().onGetFavoriteDetailsSuccess(null);
        }
    }

    public void getFavoriteDetails(FavoriteDetailsInput favoriteDetailsInput) {
        // Null input goes straight to the failure callback. componentTag, the loading indicator
        // and the model are left untouched.
        if (favoriteDetailsInput == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetFavoriteDetailsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = favoriteDetailsInput.getComponentTag();
        FavoritesModel favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesModel.getFavoriteDetails(favoriteDetailsInput);
    }
}
