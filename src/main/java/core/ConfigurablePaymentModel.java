/*
 * Sends a configurable (parameterized) payment request and reports the result to a listener given
 * at construction. requestConfigurablePayments builds a RequestConfigurablePayments from the input
 * and merges the caller's headers with the input's custom extra headers. Once NetworkService
 * supplies the API object, it passes the Call to executeTask with this model as the handler. The
 * model is both sender and handler: failure and success are forwarded to the listener without any
 * change.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ConfigurablePaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseConfigurablePayments> {

    public final ConfigurablePaymentListener listener;

    public ConfigurablePaymentModel(ConfigurablePaymentListener listener) {
        this.listener = listener;
    }


    /**
     * The same input object supplies the request body, the extra headers and the component tag
     * passed to executeTask.
     */
    public void requestConfigurablePayments(HashMap headers, ConfigurablePaymentInput configurablePaymentInput) {
        RequestConfigurablePayments requestPayment = new RequestConfigurablePayments(configurablePaymentInput);
        HashMap mergedHeaders = mergeMaps(headers, configurablePaymentInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
            // The request targets the API's executeParameterizedPayment endpoint.
            Call<ResponseConfigurablePayments> observable = api.executeParameterizedPayment(requestPayment);
            executeTask(configurablePaymentInput.getComponentTag(), observable, this);
        });
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        listener.onConfigurablePaymentFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseConfigurablePayments> call, Response<ResponseConfigurablePayments> response) {
        listener.onConfigurablePaymentSuccess(response);
    }

    public interface ConfigurablePaymentListener {
        void onConfigurablePaymentFailed(String requestTag, ErrorObj error);
        void onConfigurablePaymentSuccess(Response<ResponseConfigurablePayments> result);
    }
}
