/*
 * Sends an email-token request over the network and reports the outcome to the caller's listener
 * through one of two callbacks. sendEmailToken wraps the listener in a BaseModelInterface adapter.
 * It then asks the NetworkService singleton for a service of the declared interface type. When
 * that service reaches the lambda, the method builds the call and passes it to executeTask under
 * the input's component tag.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import ca.com.melvono.celero.pvt.transactions.SendEmailTokenInput;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class EmailTokenModel extends BaseModel {

    /**
     * Implemented by the caller, such as EmailTokenPresenter in this package, to receive the
     * request's outcome.
     */
    public interface EmailTokenResponseInterface {
        void onFail(String errorMessage, ErrorObj errorObj);

        void onSuccess(EmailTokenResponse emailTokenResponse);
    }

    public void sendEmailToken(SendEmailTokenInput sendEmailTokenInput, EmailTokenResponseInterface emailTokenResponse) {

        BaseModelInterface baseModelInterface = new BaseModelInterface<EmailTokenResponse>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                emailTokenResponse.onFail(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EmailTokenResponse> call, Response<EmailTokenResponse> response) {
                // The body is forwarded without a null check, so the listener gets whatever
                // Retrofit parsed, null included.
                emailTokenResponse.onSuccess(response.body());
            }
        };

        NetworkService networkService = NetworkService.getInstance();
        networkService.createCustomServiceWithCallback(null, false, CeleroConstants.SendEmailTokenInterface.class, (CeleroConstants.SendEmailTokenInterface sendEmailTokenInterface) -> {
            Call<EmailTokenResponse> call = sendEmailTokenInterface.sendEmailToken(sendEmailTokenInput);
            executeTask(sendEmailTokenInput.getComponentTag(), call, baseModelInterface);
        });

    }
}
