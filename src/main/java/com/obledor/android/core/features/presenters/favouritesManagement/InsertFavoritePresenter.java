/*
 * Sends a new customer favorite to the server for an InsertFavoriteView. insertCustomerFavorite
 * checks the input, saves its component tag, creates an InsertFavoriteModel that reports back to
 * this presenter, shows loading if nothing is pending for that tag, and starts the insert.
 * onInsertFavoriteFailed and onInsertFavoriteSuccess use the saved tag to decide whether the
 * loading indicator may be hidden, then pass the outcome to the view.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import core.InsertFavoriteModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class InsertFavoritePresenter<T extends InsertFavoriteView> extends BasePresenter<T> implements InsertFavoriteModel.InsertFavoriteCallback {

    private static final String TAG = "InsertFavoritePresenter";
    private Integer componentTag;

    /**
     * Replaced by a new model on every insert. Holding it in a field keeps the latest model
     * referenced by the presenter.
     */
    private InsertFavoriteModel insertFavoriteModel;

    /**
     * Set view state after returning an error on insert a favorite.
     *
     * @param message the error message
     * @param error   the error object
     */
    @Override
    public void onInsertFavoriteFailed(String message, ErrorObj error) {
        // Loading is hidden only when BaseModel reports no pending task for the saved tag. The
        // error reaches the view in both cases.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertFavoriteFailed(message, error);
    }

    /**
     * Set view state after  successfully insert a favorite.
     *
     * @param response the response objRespond
     */
    @Override
    public void onInsertFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Success always reaches the view. It carries null when no Response object arrived.
        if (response != null) {
            getViewState().onInsertFavoriteSuccess(response.body());
        } else {
            getViewState().onInsertFavoriteSuccess(null);
        }
    }

    /**
     * Insert a favorite.
     *
     * @param insertFavouriteInput - Object with all information necessary information
     */
    public void insertCustomerFavorite(InsertFavouriteInput insertFavouriteInput) {
        // A null input becomes a failure callback whose message and ErrorObj both use the
        // invalid-input string resource. No model is created and loading is not shown.
        if (insertFavouriteInput == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onInsertFavoriteFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        // Set before the loading check and the model call, since both callbacks read it when the
        // answer arrives.
        componentTag = insertFavouriteInput.getComponentTag();
        this.insertFavoriteModel = new InsertFavoriteModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        insertFavoriteModel.insertFavorite(insertFavouriteInput);
    }
}
