/*
 * Sends a credit card payment request built from the input and reports the outcome to its
 * listener. The model is its own task listener. executeTask calls onTaskSuccess or onTaskFailed,
 * which pass the full Retrofit response, or the failure message and error object, straight to the
 * listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CreditCardPaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseCreditCardPayment> {

    public final CreditCardPaymentListener listener;

    public CreditCardPaymentModel(CreditCardPaymentListener listener) {
        this.listener = listener;
    }

    public interface CreditCardPaymentListener {
        void onCreditCardPaymentSuccess(Response<ResponseCreditCardPayment> response);

        void onCreditCardPaymentFailed(String responseMessage, ErrorObj error);
    }

    public final void requestCreditCardPayment(HashMap requestHeadersAddons, CreditCardPaymentInput input) {
        final RequestCreditCardPayment request = new RequestCreditCardPayment(input);

        // Caller-supplied headers are merged with the input's custom extra headers, and the merged
        // map replaces the parameter for the service request.
        requestHeadersAddons = mergeMaps(requestHeadersAddons, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseCreditCardPayment> call = service.payCreditCard(request);
            executeTask(input.getComponentTag(), call, CreditCardPaymentModel.this);
        });

    }


    @Override
    public final void onTaskSuccess(Call<ResponseCreditCardPayment> call, Response<ResponseCreditCardPayment> response) {
        listener.onCreditCardPaymentSuccess(response);
    }


    @Override
    public final void onTaskFailed(String message, ErrorObj error) {
        listener.onCreditCardPaymentFailed(message, error);
    }


}
