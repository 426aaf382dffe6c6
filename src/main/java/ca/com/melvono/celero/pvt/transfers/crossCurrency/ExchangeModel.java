/*
 * Fetches an exchange rate over the network and reports the outcome to the one listener given at
 * construction. getExchangeRate builds a callback that forwards failure and success to that
 * listener. It then asks NetworkService for the customer-exchanges service. Once that service is
 * handed over, it issues the request call and runs it through BaseModel.executeTask under the
 * caller's tag.
 */
package ca.com.melvono.celero.pvt.transfers.crossCurrency;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateRequest;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ExchangeModel extends BaseModel {

    /**
     * Receives every result of this model; it is set once in the constructor and never replaced.
     */
    private final CustomerExchangeListener mCustomerExchangeListener;

    public ExchangeModel(CustomerExchangeListener mCustomerExchangeListener) {
        this.mCustomerExchangeListener = mCustomerExchangeListener;
    }

    public interface CustomerExchangeListener {
        void onGetExchangeSuccess(ResponseObjectResult<ExchangeRateResponse> result);

        void onGetExchangeFailed(String message, ErrorObj errorObj);
    }

    public void getExchangeRate(final Integer tag, boolean withCookie, HashMap<String, String> headers, ExchangeRateRequest request){
        // Success passes on only response.body(), so the listener never sees the HTTP status or
        // headers.
        BaseModelInterface<ResponseObjectResult<ExchangeRateResponse>> interfaceCallback = new BaseModelInterface<ResponseObjectResult<ExchangeRateResponse>>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                    mCustomerExchangeListener.onGetExchangeFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ExchangeRateResponse>> call, Response<ResponseObjectResult<ExchangeRateResponse>> response) {
                    mCustomerExchangeListener.onGetExchangeSuccess(response.body());
            }
        };

        // The call is built inside the lambda, so nothing is sent until NetworkService supplies
        // the service instance; headers and withCookie are passed straight through to it.
        NetworkService.getInstance().createCustomServiceWithCallback(headers, withCookie, CeleroConstants.CustomerExchangesInterface.class, customerExchangesInterface -> {
            Call<ResponseObjectResult<ExchangeRateResponse>> call = customerExchangesInterface.getExchangeRate(request);
            executeTask(tag, call, interfaceCallback);
        });
    }
}
