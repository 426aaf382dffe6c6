/*
 * Fetches the customer's favorites list for a FavoritesView and can drop its cached response.
 * getFavorites checks the input, stores the component tag, creates a FavoritesModel with this
 * presenter as listener, shows loading if no task for that tag is pending, then requests the list.
 * The model replies through onFavoritesSuccess or onFavoritesFailed, which read the same
 * componentTag to decide whether loading may be hidden.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import core.FavoritesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class FavoritesPresenter<T extends FavoritesView> extends BasePresenter<T> implements FavoritesModel.FavoritesListener {

    private static final String TAG = "FavoritesPresenter";
    /**
     * Shared between getFavorites and the callbacks. It is set only for non-null input, so a
     * null-input call leaves the previous tag in place.
     */
    private Integer componentTag;

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onFavoritesFailed(message, error);
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null Response is forwarded as a success with a null body rather than as a failure.
        if (response != null) {
            getViewState().onFavoritesSuccess(response.body());
        } else {
            getViewState().onFavoritesSuccess(null);
        }
    }

    public void getFavorites(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onFavoritesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        // Must be assigned before the pending-task check and the model call, because this check
        // and both callbacks key on this tag.
        componentTag = baseInput.getComponentTag();
        FavoritesModel favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesModel.getFavorites(false, baseInput);
    }

    public void cleanCacheCustomerFavorites() {
        // Removes the response that NetworkService keeps cached under this fixed
        // customer-favorites path.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }
}
