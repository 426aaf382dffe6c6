/*
 * Loads the customer's interest rates through InterestRatesModel and reports the result to the
 * view state, with a loading indicator around the request. getInterestRates stores the input's
 * component tag, and both callbacks reuse that tag to decide whether to hide the indicator. A
 * callback therefore sees the tag from the most recent request. On success the raw response body
 * goes to the view. cleanCacheCustomerInterestRates removes the cached response for the
 * interest-rates path.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingConstitution.CustomerInterestRatesView;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import core.InterestRatesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CustomerInterestRatesPresenter<T extends CustomerInterestRatesView> extends BasePresenter<T> implements InterestRatesModel.InterestRatesListener {

    private final static String TAG = CustomerInterestRatesPresenter.class.getSimpleName();

    /**
     * Set from the latest input and shared by the request and both callbacks; it stays null until
     * getInterestRates is called with non-null input.
     */
    private Integer componentTag;

    public void cleanCacheCustomerInterestRates() {
        NetworkService.cleanResponseFromCache("private/customer/interestRates");
    }

    public void getInterestRates(InterestRatesInput interestRatesInput) {
        if (interestRatesInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInterestRatesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = interestRatesInput.getComponentTag();
        InterestRatesModel interestRatesModel = new InterestRatesModel(this);
        // The indicator is shown only when BaseModel.existPendingTasks returns false for this tag,
        // and the callbacks hide it under the same test, so tasks already pending on the component
        // leave the indicator untouched.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        interestRatesModel.getInterestRates(interestRatesInput);
    }

    @Override
    public void onGetInterestRatesFailed(String message, ErrorObj errorObj) {
        // Hide the indicator before forwarding the error, using the same pending-task check used
        // when it was shown.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetInterestRatesFailed(message, errorObj);
    }

    @Override
    public void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (result != null) {
            getViewState().onGetInterestRatesSuccess(result.body());
        } else {
            getViewState().onGetInterestRatesSuccess(null);
        }
    }
}
