/*
 * Fetches a loan payment plan for a view. It rejects a null input locally, saves the input's
 * component tag, shows loading, and passes the request to a new LoansPaymentsPlanModel with this
 * presenter as listener. The model answers through the two callbacks below, which hide loading and
 * forward the result to the view state. Loading is shown or hidden only while BaseModel reports no
 * pending task for the saved tag. cleanCacheLoanPaymentPlan is separate: it asks NetworkService to
 * drop the cached response stored for the payment plan path.
 */
package com.obledor.android.core.features.presenters.loansPaymentsPlan;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView;
import com.obledor.android.core.model.input.loansPaymentsPlan.LoansPaymentsPlanInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import app.network.api.AppResources;

import core.LoansPaymentsPlanModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class LoansPaymentsPlanPresenter<T extends LoansPaymentsPlanView> extends BasePresenter<T> implements LoansPaymentsPlanModel.LoansPaymentsPlanListener {

    /**
     * Set from the input before the model starts, and read by both callbacks to decide whether to
     * hide loading.
     */
    private Integer componentTag;
    private static final String TAG = "LoansAccountsListPresenter";

    public void getLoansPaymentsPlan(LoansPaymentsPlanInput loansPaymentsPlanInput) {

        //This will create the error locally if the input is not well constructed
        if (loansPaymentsPlanInput == null) {
            // A null input never reaches the model: the view gets a local error with code "5" and
            // the invalid input message, and loading is neither shown nor hidden.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLoansPaymentsPlanFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = loansPaymentsPlanInput.getComponentTag();
        // A fresh model per request, with this presenter as its listener, so its results arrive
        // through the callbacks below.
        LoansPaymentsPlanModel model = new LoansPaymentsPlanModel(this);
        // Loading is shown only when no other task for this tag is pending, so overlapping
        // requests on one component share a single indicator.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.getLoansPaymentsPlan(loansPaymentsPlanInput);

    }

    public void cleanCacheLoanPaymentPlan() {
        NetworkService.cleanResponseFromCache("private/loans/paymentPlan");
    }


    @Override
    public void onGetLoansPaymentsPlanFailed(String errorMessage, ErrorObj error) {
        // Uses the same pending-task check as the request, so loading stays up while another task
        // for the tag is still running.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoansPaymentsPlanFailed(errorMessage, error);

    }

    @Override
    public void onGetLoansPaymentsPlanSuccess(Response<ResponsePaymentsPlan> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is passed on as a success with a null body rather than as a failure, so
        // the view must handle a success without data.
        if (result != null) {
            getViewState().onGetLoansPaymentsPlanSuccess(result.body());
        } else {
            getViewState().onGetLoansPaymentsPlanSuccess(null);
        }
    }

}
