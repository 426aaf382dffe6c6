/*
 * Fetches the core date from the server and hands the resulting string to a GetCoreDateListener.
 * getCoreDate asks NetworkService for a CoreDateInterface service and builds a call with an empty
 * request body. It passes that call to BaseModel.executeTask together with a callback object that
 * forwards failure and success to the listener. Results reach the listener only through that
 * callback, never as a return value.
 */
package ca.com.melvono.celero.pvt.coreDate;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import retrofit2.Call;
import retrofit2.Response;

public class CoreDateModel extends BaseModel {

    public void getCoreDate(final Integer taskID, final CoreDateModel.GetCoreDateListener getCoreDateListener) {
        // Relays the task's outcome: the failure message and ErrorObj go straight to the listener,
        // and on success the CoreDate string is unwrapped from the ResponseObjectResult envelope.
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<CoreDateRestResponse>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                getCoreDateListener.onGetCoreDateFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(retrofit2.Call<ResponseObjectResult<CoreDateRestResponse>> call, Response<ResponseObjectResult<CoreDateRestResponse>> response) {

                // When the response has no body, neither listener method is called.
                if (response.body() != null) {
                    getCoreDateListener.onGetCoreDateSuccess(response.body().getResult().getCoreDate());
                }
            }
        };
        // The service instance is supplied through the lambda, so the call is built and executed
        // only once that callback runs.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.CoreDateInterface.class,
                coreDateModelInterface -> {
                    RequestEmpty body = new RequestEmpty();
                    Call<ResponseObjectResult<CoreDateRestResponse>> coreDate = coreDateModelInterface.getCoreDate(body);
                    // The taskID from the caller is passed through unchanged to executeTask along
                    // with this call and bmi.
                    executeTask(taskID, coreDate, bmi);
                });

    }

    @SuppressWarnings("WeakerAccess")
    public interface GetCoreDateListener {
        void onGetCoreDateSuccess(String coreDate);

        void onGetCoreDateFailed(String errorCode, ErrorObj errorObj);
    }
}
