/*
 * Requests the details of one current account for a Moxy view. The input goes to a new
 * CurrentAccountModel that reports back through this presenter's listener methods, which forward
 * the result to the view state. The component tag kept from the latest request lets both callbacks
 * check BaseModel.existPendingTasks before hiding loading. cleanCacheCurrentAccountDetails clears
 * the cached account-detail response by its endpoint path.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsDetailsView;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

import core.CurrentAccountModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CurrentAccountsDetailsPresenter<T extends CurrentAccountsDetailsView> extends BasePresenter<T> implements CurrentAccountModel.CurrentAccountDetailsListener {

    private static final String TAG = CurrentAccountsDetailsPresenter.class.getSimpleName();
    /**
     * Written in getCurrentAccountDetails and read in both callbacks; it stays null until the
     * first valid request.
     */
    private Integer componentTag;

    public void cleanCacheCurrentAccountDetails(){
        NetworkService.cleanResponseFromCache("private/currentAccount/accountDetail");
    }

    public void getCurrentAccountDetails(CurrentAccountsDetailsInput input) {
        if (input == null) {
            // A null input ends here with a failure callback carrying the localized invalid-input
            // message, and no model is created.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCurrentAccountDetailsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        this.componentTag = input.getComponentTag();
        CurrentAccountModel currentAccountModel = new CurrentAccountModel(this);
        // Loading is shown only when BaseModel.existPendingTasks is false for the tag; the
        // callbacks apply the same test before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        currentAccountModel.getCurrentAccountDetails(input);
    }

    @Override
    public void onGetCurrentAccountDetailsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCurrentAccountDetailsFailed(message, errorObj);
    }

    @Override
    public void onGetCurrentAccountDetailsSuccess(Response<ResponseCurrentAccountDetails> responseCurrentAccountDetails) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response becomes a null body for the view; otherwise the Retrofit body is passed
        // on unchanged, and Retrofit returns a null body for an unsuccessful HTTP status.
        if (responseCurrentAccountDetails != null) {
            getViewState().onGetCurrentAccountDetailsSuccess(responseCurrentAccountDetails.body());
        } else {
            getViewState().onGetCurrentAccountDetailsSuccess(null);
        }
    }

}
