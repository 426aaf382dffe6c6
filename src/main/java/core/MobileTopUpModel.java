package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.mobileTopup.MobileTopUpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestMobileTopup;
import com.obledor.android.core.model.network.response.payments.ResponseMobileTopup;

import java.util.HashMap;

/**
 * Mobile top-up model.
 */
public final class MobileTopUpModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseMobileTopup> {
    /**
     * Receives the outcome of every topUp call, since this model is its own callback.
     */
    public final MobileTopUpListener listener;

    /**
     * Mobile top-up model initialization.
     *
     * @param listener The listener
     */
    public MobileTopUpModel(MobileTopUpListener listener) {
        this.listener = listener;
    }

    /**
     * Top-up.
     *
     * @param mTimeSettings             The time settings
     * @param mobileTopUpInput The mobile top-up input
     */
    public void topUp(HashMap<String, String> mTimeSettings, MobileTopUpInput mobileTopUpInput) {

        // The request is built before the network service is ready, so later changes to the input
        // object do not alter what is sent.
        RequestMobileTopup requestMobileTopup = new RequestMobileTopup(mobileTopUpInput.getAccountNumber(),
                mobileTopUpInput.getCurrency(), mobileTopUpInput.getEntity(), mobileTopUpInput.getPaymentOption(),
                mobileTopUpInput.getAmount(), mobileTopUpInput.getReference(), mobileTopUpInput.getScheduleInput());

        // Time settings and the caller's extra headers are sent together; mergeMaps decides which
        // wins on a duplicate key.
        HashMap<String, String> headers = mergeMaps(mTimeSettings, mobileTopUpInput.getCustomExtraHeaders());

        // The false flag is passed the same way by every model here except the card list,
        // cancellation reason, payment option and card account detail calls, which pass true.
        NetworkService.getInstance().createWithCallback(headers, false, service -> {

            retrofit2.Call<ResponseMobileTopup> call = service.payPhoneBill(requestMobileTopup);

            // The model passes itself as the callback, so onTaskSuccess and onTaskFailed below
            // receive the result.
            executeTask(mobileTopUpInput.getComponentTag(), call, MobileTopUpModel.this);
        });
    }

    /**
     * When the mobile top-up fails.
     *
     * @param message       The error message
     * @param errorObj The error object with all information provided by the network operations
     */
    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Only the message and error object reach the listener; the call is not passed on.
        listener.onMobileTopupFailed(message, errorObj);
    }

    /**
     * When the mobile top-up is successful.
     *
     * @param call     The Retrofit call object
     * @param response The Retrofit response object with all information provided by the network operations
     */
    @Override
    public void onTaskSuccess(retrofit2.Call<ResponseMobileTopup> call, retrofit2.Response<ResponseMobileTopup> response) {
        // The whole Retrofit response is passed on, so the listener must check the body itself.
        listener.onMobileTopupSuccess(response);
    }

    /**
     * The mobile top-up.
     *
     */
    public interface MobileTopUpListener {
        void onMobileTopupSuccess(retrofit2.Response<ResponseMobileTopup> response);

        void onMobileTopupFailed(String message, ErrorObj error);
    }
}
