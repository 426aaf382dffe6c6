/*
 * Connects a Moxy view to ExchangesModel for the exchanges request. getExchanges checks the input,
 * stores its component tag, shows loading and starts the model. The model later calls back one of
 * the two listener methods, which hide loading and forward the outcome to the view state. The
 * stored componentTag is the only state shared between the request and its callbacks.
 */
package com.obledor.android.core.features.presenters.exchanges;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.exchanges.ExchangesView;
import com.obledor.android.core.model.input.exchanges.ExchangesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import core.ExchangesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ExchangesPresenter<T extends ExchangesView> extends BasePresenter<T> implements ExchangesModel.ExchangesListener {

    private static final String TAG = ExchangesPresenter.class.getSimpleName();

    /**
     * Set by getExchanges and read by both callbacks to decide whether the loading indicator may
     * be hidden.
     */
    private Integer componentTag;

    /**
     * Method that calls exchanges service and associate the model callbacks to the model
     *
     * @param exchanges input for the service with the required data
     */
    public void getExchanges(ExchangesInput exchanges) {
        // A null input never reaches the model. The view gets the failure callback at once with
        // the localized invalid-input message, and since no loading was shown, none is hidden.
        if (exchanges == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetExchangesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = exchanges.getComponentTag();
        ExchangesModel model = new ExchangesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getExchanges(exchanges);
    }

    @Override
    public void onGetExchangesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetExchangesFailed(message, errorObj);
    }

    @Override
    public void onGetExchangesSuccess(Response<ResponseExchanges> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is passed on to the view as a null body instead of throwing.
        if (response != null)
            getViewState().onGetExchangesSuccess(response.body());
        else
            getViewState().onGetExchangesSuccess(null);
    }
}
