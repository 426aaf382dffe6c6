/*
 * Fetches the customer currencies for a Moxy view by passing the input to a new CurrenciesModel
 * that calls back into this presenter, then forwards the response body or the failure to the view
 * state. The componentTag stored at request time is read by both callbacks to decide whether to
 * hide loading. cleanCacheCurrencies separately clears the cached response for the currencies
 * endpoint path.
 */
package com.obledor.android.core.features.presenters.currencies;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import core.CurrenciesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CurrenciesPresenter<T extends CurrenciesView> extends BasePresenter<T> implements CurrenciesModel.CurrenciesCallback {

    private static final String TAG = CurrenciesPresenter.class.getSimpleName();

    private Integer componentTag;

    public void cleanCacheCurrencies(){
        // Only the cache entry for this path is cleared through NetworkService; no request is made
        // and the view is not notified.
        NetworkService.cleanResponseFromCache("private/customer/currencies");
    }

    public void getCurrencies(BaseInput input) {
        // A null input is reported straight to the view as a failure with the localized
        // invalid-input message, and loading is never shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCurrenciesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = input.getComponentTag();
        CurrenciesModel currenciesModel = new CurrenciesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        currenciesModel.loadCurrencies(input);
    }

    @Override
    public void onGetCurrenciesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCurrenciesFailed(message, errorObj);
    }

    @Override
    public void onGetCurrenciesSuccess(Response<ResponseCurrencies> responseCurrencies) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is forwarded as a null body, so the view must handle null on success.
        if (responseCurrencies != null) {
            getViewState().onGetCurrenciesSuccess(responseCurrencies.body());
        } else {
            getViewState().onGetCurrenciesSuccess(null);
        }
    }
}
