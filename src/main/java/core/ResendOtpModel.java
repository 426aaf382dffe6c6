/*
 * Resends a registration OTP for a username and reports the result to the listener fixed at
 * construction. resendOtp builds the request from the input's extended properties and username,
 * derives headers from the input, and obtains an API client through
 * NetworkService.createWithCallback. Inside that callback it creates the Retrofit call and passes
 * it, with the component tag and a ResendOtpCallback bound to this model, to executeTask.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.onBoarding.ResendOtpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.onBoarding.RequestResendOtp;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ResendOtpModel extends BaseModel {

    /**
     * Final, so every result of this instance goes to the same listener.
     */
    public final ResendOtpListener listener;

    public ResendOtpModel(ResendOtpListener listener) {
        this.listener = listener;
    }

    public interface ResendOtpListener {
        void onResendOtpSuccess(Response<ResponseGenericConfirmation> response);

        void onResendOtpFailed(String message, ErrorObj error);
    }

    public final void resendOtp(final ResendOtpInput resendOtpParams) {

        BaseModelInterface<ResponseGenericConfirmation> callback = new ResendOtpCallback(this);
        RequestResendOtp params = new RequestResendOtp(resendOtpParams.getExtendedProperties(), resendOtpParams.getUsername());

        HashMap<String, String> headers = mergeMaps(null, resendOtpParams.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false, api -> {
            final Call<ResponseGenericConfirmation> call = api.resendRegistrationOtp(params);

            executeTask(resendOtpParams.getComponentTag(),call, callback);
        });
    }
}
