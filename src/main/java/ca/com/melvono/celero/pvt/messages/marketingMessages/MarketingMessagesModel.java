/*
 * Fetches marketing messages for a presenter. getMarketingMessages wraps the caller's listener in
 * a BaseModelInterface adapter, then asks NetworkService for a service built from
 * CeleroConstants.MarketingMessagesInterface. Inside that callback it builds the Retrofit call and
 * passes it to executeTask with the caller's task id. Success and failure from executeTask go
 * straight through to the listener's two methods.
 */
package ca.com.melvono.celero.pvt.messages.marketingMessages;

import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;

import retrofit2.Call;
import retrofit2.Response;

public class MarketingMessagesModel extends BaseModel {

    public void getMarketingMessages(Integer taskId, MarketingMessagesRequest marketingMessagesRequest, GetMarketingMessagesListener getMarketingMessagesListener) {
        BaseModelInterface<ResponseMessages> baseModelInterface = new BaseModelInterface<ResponseMessages>() {
            @Override
            public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
                getMarketingMessagesListener.onGetMarketingMessagesSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                getMarketingMessagesListener.onGetMarketingMessagesFailed(message, errorObj);
            }
        };

        // The request is built and executed only inside this callback, so nothing is sent until
        // the service instance is delivered.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.MarketingMessagesInterface.class, service -> {
            Call<ResponseMessages> serviceCall = service.getMarketingMessages(marketingMessagesRequest);
            executeTask(taskId, serviceCall, baseModelInterface);
        });
    }

    /**
     * Implemented by MarketingMessagesPresenter. It receives the raw Retrofit response on success,
     * or a message and ErrorObj on failure.
     */
    public interface GetMarketingMessagesListener {
        void onGetMarketingMessagesSuccess(Response<ResponseMessages> response);
        void onGetMarketingMessagesFailed(String message, ErrorObj errorObj);
    }
}
