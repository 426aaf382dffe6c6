/*
 * Fetches the details of a loan account and forwards the result to the view. A call rejects null
 * input, records the component tag, shows loading when no task for that tag is pending and starts
 * the request on a newly created LoansAccountsModel. The callbacks hide loading under the same
 * pending-task check, then pass the error or the response body to the view.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountsDetailsView;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

import core.LoansAccountsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class LoansAccountsDetailsPresenter<T extends LoansAccountsDetailsView> extends BasePresenter<T> implements LoansAccountsModel.LoansAccountDetailsListener {
    private static final String TAG = LoansAccountsDetailsPresenter.class.getSimpleName();

    /**
     * Tag of the most recent call; both callbacks read it, so an older callback checks the newest
     * tag.
     */
    private Integer componentTag;

    public void cleanCacheLoansAccountDetails() {
        // Asks NetworkService to drop its cached account-detail response.
        NetworkService.cleanResponseFromCache("private/loans/accountDetail");
    }

    public void getLoansAccountDetails(LoansAccountsDetailsInput loansAccountsDetailsInput) {
        if (loansAccountsDetailsInput == null) {
            // Null input fails at once with error code "5" and the localized invalid-input
            // message, without a request or loading indicator.
            getViewState().onGetLoansAccountDetailsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        this.componentTag = loansAccountsDetailsInput.getComponentTag();
        // A fresh model is built per call with this presenter as its listener; none is kept
        // between calls.
        LoansAccountsModel loansAccountsModel = new LoansAccountsModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        loansAccountsModel.getLoansAccountDetails(loansAccountsDetailsInput);
    }

    @Override
    public void onGetLoansAccountDetailsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetLoansAccountDetailsFailed(message, errorObj);
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(Response<ResponseLoansAccountDetails> data) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        // A null response is still delivered as a success, with a null body.
        if (data != null)
            getViewState().onGetLoansAccountDetailsSuccess(data.body());
        else
            getViewState().onGetLoansAccountDetailsSuccess(null);
    }
}
