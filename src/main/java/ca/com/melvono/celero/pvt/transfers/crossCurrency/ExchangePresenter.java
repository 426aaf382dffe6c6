/*
 * Drives the exchange-rate screen by creating an ExchangeModel with itself as listener and showing
 * the loader. When the model reports back, it hides the loader and then relays the success or
 * failure to the view state.
 */
package ca.com.melvono.celero.pvt.transfers.crossCurrency;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateRequest;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ExchangePresenter extends BasePresenter<ExchangeView> implements ExchangeModel.CustomerExchangeListener{

    public void getExchangeRate(ExchangeRateRequest request) {

        // Every exchange request shares tag 0, so a second call while one is pending skips
        // showLoading but still sends its own request.
        Integer taskTag = 0;
        ExchangeModel model = new ExchangeModel(this);

        if (!BaseModel.existPendingTasks(taskTag))
            getViewState().showLoading();

        // Sent without a cookie and with null headers.
        model.getExchangeRate(taskTag, false, null, request);
    }

    @Override
    public void onGetExchangeSuccess(ResponseObjectResult<ExchangeRateResponse> result) {
        getViewState().hideLoading();
        getViewState().onGetExchangeSuccess(result);
    }

    @Override
    public void onGetExchangeFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onGetExchangeFailed(message, errorObj);
    }

}
