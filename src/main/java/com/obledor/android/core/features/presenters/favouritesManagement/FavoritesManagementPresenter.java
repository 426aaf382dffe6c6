package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import core.CustomerFavoritesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Presenter for deleting and updating favorites; both operations share one model field and one
 * component tag, so a later call overwrites the tag of an earlier one still running.
 */
@InjectViewState
public class FavoritesManagementPresenter<T extends FavoritesManagementView> extends BasePresenter<T> implements CustomerFavoritesModel.FavoritesListener {

    private static final String TAG = "FavoritesManagementPresenter";
    private Integer componentTag;

    private CustomerFavoritesModel favoritesManagementModel;

    /**
     * Set view state after returning an error on delete a favorite.
     *
     * @param message the error message
     * @param error   the error object
     */
    @Override
    public void onDeleteFavoriteFailed(String message, ErrorObj error) {
        // Loading is hidden only once no task with the current tag is pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteFavoriteFailed(message, error);
    }

    /**
     * Set view state after successfully delete a favorite.
     *
     * @param response the response objRespond
     */
    @Override
    public void onDeleteFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is still delivered as a successful delete with a null body.
        if (response != null) {
            getViewState().onDeleteFavoriteSuccess(response.body());
        } else {
            getViewState().onDeleteFavoriteSuccess(null);
        }
    }

    /**
     * Set view state after returning an error on update a favorite.
     *
     * @param message the error message
     * @param error   the error object
     */
    @Override
    public void onUpdateFavoriteFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUpdateFavoriteFailed(message, error);
    }

    /**
     * Set view state after successfully update a favorite.
     *
     * @param response the response objRespond
     */
    @Override
    public void onUpdateFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is still delivered as a successful update with a null body.
        if (response != null) {
            getViewState().onUpdateFavoriteSuccess(response.body());
        } else {
            getViewState().onUpdateFavoriteSuccess(null);
        }
    }

    /**
     * Delete a favorite.
     *
     * @param deleteCustomerFavoriteInput - Object with all information necessary information
     */
    public void deleteCustomerFavorite(DeleteCustomerFavoriteInput deleteCustomerFavoriteInput) {
        if (deleteCustomerFavoriteInput == null) {
            // Null input gives error code "5" with the invalid-input message and no loading is
            // shown.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteFavoriteFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = deleteCustomerFavoriteInput.getComponentTag();
        // A new model is created for each call and replaces the previous one held in the field.
        this.favoritesManagementModel = new CustomerFavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesManagementModel.deleteFavorite(deleteCustomerFavoriteInput);
    }

    /**
     * Update a favorite.
     *
     * @param updateCustomerFavoriteInput - Object with all information necessary information
     */
    public void updateCustomerFavorite(UpdateCustomerFavoriteInput updateCustomerFavoriteInput) {
        if (updateCustomerFavoriteInput == null) {
            // Null input gives error code "5" with the invalid-input message and no loading is
            // shown.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUpdateFavoriteFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = updateCustomerFavoriteInput.getComponentTag();
        this.favoritesManagementModel = new CustomerFavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesManagementModel.updateFavorite(updateCustomerFavoriteInput);
    }
}
