/*
 * Sends an edit to an existing GST/HST 34 file-and-pay submission through the mobile API and
 * reports the outcome to the listener given at construction. update34FileandPay wraps the
 * listener's success and failure methods in a BaseModelInterface, builds a MobileApiInterface from
 * NetworkService with the caller's headers and multipart flag, creates the
 * updateCRAGstHst34FileAndPay call from the edit request, and passes it to executeTask with the
 * caller's task id.
 */
package com.obledor.android.addons.crapayments.customNetwork.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EBMKCRAPaymentGstHst34FileAndPayUpdateModel extends BaseModel {

    /**
     * Set only in the constructor, so every edit made through this model reports to the same
     * listener.
     */
    private EBMKCRAPaymentGstHst34FileAndPayUpdateModelListener listener;

    public EBMKCRAPaymentGstHst34FileAndPayUpdateModel(EBMKCRAPaymentGstHst34FileAndPayUpdateModelListener listener) {
        this.listener = listener;
    }

    /**
     * The edit request, named EbmkCraGstHst34FileAndPayRequestEdit, goes unchanged to
     * updateCRAGstHst34FileAndPay; taskId, headers and fileMultiparts are only passed through.
     */
    public void update34FileandPay(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, EBMKCRAPaymentGstHst34FileAndPayEditRequest EbmkCraGstHst34FileAndPayRequestEdit) {

        BaseModelInterface<EBMKCRAPaymentGstHst34FileAndPayEditResponse> modelInterface = new BaseModelInterface<EBMKCRAPaymentGstHst34FileAndPayEditResponse>() {
            @Override
            public void onTaskSuccess(Call<EBMKCRAPaymentGstHst34FileAndPayEditResponse> call, Response<EBMKCRAPaymentGstHst34FileAndPayEditResponse> response) {
                // body() is forwarded without a check; Retrofit returns null from it for an
                // unsuccessful HTTP response.
                listener.onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // The message and ErrorObj are passed through untouched.
                listener.onEBMKCRAPaymentGstHst34FileAndPayEditFailed(message, errorObj);
            }
        };

        // A fresh service per call means headers never carry over between edits; the last argument
        // is always null.
        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        // The Call is only created here and is sent once executeTask executes or enqueues it.
        Call<EBMKCRAPaymentGstHst34FileAndPayEditResponse> call = getMobileApiInterface.updateCRAGstHst34FileAndPay(EbmkCraGstHst34FileAndPayRequestEdit);
        executeTask(taskId, call, modelInterface, EBMKCRAPaymentGstHst34FileAndPayEditRequest.class);
    }

    public interface EBMKCRAPaymentGstHst34FileAndPayUpdateModelListener {
        void onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(EBMKCRAPaymentGstHst34FileAndPayEditResponse response);

        void onEBMKCRAPaymentGstHst34FileAndPayEditFailed(String message, ErrorObj errorObj);
    }
}
