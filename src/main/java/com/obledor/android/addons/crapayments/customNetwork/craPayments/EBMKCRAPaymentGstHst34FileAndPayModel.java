/*
 * Submits a GST/HST 34 file-and-pay request through the mobile API and reports the outcome to the
 * listener given at construction. get34FileandPay builds a BaseModelInterface that forwards
 * success or failure to the listener, creates a MobileApiInterface from NetworkService with the
 * caller's headers and multipart flag, builds the Call from the request, and hands it to
 * executeTask with the caller's task id.
 */
package com.obledor.android.addons.crapayments.customNetwork.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EBMKCRAPaymentGstHst34FileAndPayModel extends BaseModel {

    /**
     * Set once in the constructor; both callbacks of every request on this model go to it.
     */
    private CRAPaymentGstHst34FileAndPayListener listener;
    public EBMKCRAPaymentGstHst34FileAndPayModel(CRAPaymentGstHst34FileAndPayListener listener) {
        this.listener = listener;
    }

    /**
     * The request object, named EbmkCraGstHst34FileAndPayRequest, is passed unchanged to
     * getCRAGstHst34FileAndPay.
     */
    public void get34FileandPay(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, EBMKCRAPaymentGstHst34FileAndPayRequest EbmkCraGstHst34FileAndPayRequest) {

        BaseModelInterface<EBMKCRAPaymentGstHst34FileAndPayResponse> modelInterface = new BaseModelInterface<EBMKCRAPaymentGstHst34FileAndPayResponse>() {
            @Override
            public void onTaskSuccess(Call<EBMKCRAPaymentGstHst34FileAndPayResponse> call, Response<EBMKCRAPaymentGstHst34FileAndPayResponse> response) {
                // body() is forwarded as-is, and Retrofit returns null from it for an unsuccessful
                // HTTP response, so the listener must allow for null.
                listener.onCRAPaymentGstHst34FileAndPayListenerSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // The message and ErrorObj reach the listener unchanged.
                listener.onCRAPaymentGstHst34FileAndPayListenerFailed(message, errorObj);
            }
        };

        // The service is rebuilt per request, so each call uses only the headers and multipart
        // flag given to it; the last argument is always null.
        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        // Building the Call does not send it; Retrofit sends only once the Call is executed or
        // enqueued, which executeTask is left to do.
        Call<EBMKCRAPaymentGstHst34FileAndPayResponse> call = getMobileApiInterface.getCRAGstHst34FileAndPay(EbmkCraGstHst34FileAndPayRequest);
        executeTask(taskId, call, modelInterface, EBMKCRAPaymentGstHst34FileAndPayRequest.class);
    }

    public interface CRAPaymentGstHst34FileAndPayListener {
        void onCRAPaymentGstHst34FileAndPayListenerSuccess(EBMKCRAPaymentGstHst34FileAndPayResponse response);

        void onCRAPaymentGstHst34FileAndPayListenerFailed(String message, ErrorObj errorObj);
    }
}
