/*
 * Sends a GST/HST 34 file-only request through the mobile API and reports the outcome to the
 * listener given at construction. get34FileandOnly builds a BaseModelInterface that forwards
 * success or failure to the listener, creates a MobileApiInterface from NetworkService with the
 * caller's headers and multipart flag, builds the Call from the request, and passes it to
 * executeTask under the caller's task id.
 */
package com.obledor.android.addons.crapayments.customNetwork.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileOnlyRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileOnlyResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EBMKCRAPaymentGstHst34FileOnlyModel extends BaseModel {

    /**
     * Set once in the constructor; every request on this model reports to it.
     */
    private EBMKCRAPaymentGstHst34FileOnlyModelListener listener;

    public EBMKCRAPaymentGstHst34FileOnlyModel(EBMKCRAPaymentGstHst34FileOnlyModelListener listener) {
        this.listener = listener;
    }

    /**
     * The request, named EbmkCraGstHst34FileOnlyRequest, is handed unchanged to
     * getCRAGstHst34FileOnly; the other arguments are only passed through.
     */
    public void get34FileandOnly(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, EBMKCRAPaymentGstHst34FileOnlyRequest EbmkCraGstHst34FileOnlyRequest) {

        BaseModelInterface<EBMKCRAPaymentGstHst34FileOnlyResponse> modelInterface = new BaseModelInterface<EBMKCRAPaymentGstHst34FileOnlyResponse>() {
            @Override
            public void onTaskSuccess(Call<EBMKCRAPaymentGstHst34FileOnlyResponse> call, Response<EBMKCRAPaymentGstHst34FileOnlyResponse> response) {
                // body() is forwarded as-is, and Retrofit returns null from it for an unsuccessful
                // HTTP response, so the listener must handle null.
                listener.onCRAPaymentGstHst34FileOnlyListenerSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // The message and ErrorObj reach the listener unchanged.
                listener.onCRAPaymentGstHst34FileOnlyListenerFailed(message, errorObj);
            }
        };

        // The service is built anew for each request from that request's headers and multipart
        // flag; the last argument is always null.
        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        // Creating the Call sends nothing; Retrofit performs the request only when executeTask
        // executes or enqueues it.
        Call<EBMKCRAPaymentGstHst34FileOnlyResponse> call = getMobileApiInterface.getCRAGstHst34FileOnly(EbmkCraGstHst34FileOnlyRequest);
        executeTask(taskId, call, modelInterface, EBMKCRAPaymentGstHst34FileOnlyRequest.class);
    }

    public interface EBMKCRAPaymentGstHst34FileOnlyModelListener {
        void onCRAPaymentGstHst34FileOnlyListenerSuccess(EBMKCRAPaymentGstHst34FileOnlyResponse response);

        void onCRAPaymentGstHst34FileOnlyListenerFailed(String message, ErrorObj errorObj);
    }

}
