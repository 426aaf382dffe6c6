/*
 * Sends a GST/HST 34 simulation confirm request through the mobile API and reports the result to
 * the listener given at construction. Unlike the sibling models, it takes an input object rather
 * than a ready request and copies four of its values into a new
 * EBMKCRAPaymentGstHst34SimulationConfirmRequest. After that it follows the usual path: callbacks
 * that forward to the listener, a MobileApiInterface built from NetworkService with the caller's
 * headers and multipart flag, the Call, and executeTask with the caller's task id.
 */
package com.obledor.android.addons.crapayments.customNetwork.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EBMKCRAPaymentGstHst34SimulationConfirmModel extends BaseModel {

    /**
     * Set only in the constructor, so each simulation request on this model reports to the same
     * listener.
     */
    private EBMKCRAPaymentGstHst34SimulationConfirmListener listener;

    public EBMKCRAPaymentGstHst34SimulationConfirmModel(EBMKCRAPaymentGstHst34SimulationConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * taskId, headers and fileMultiparts are only passed through; inputData supplies the fields of
     * the request built below.
     */
    public void getPaymentsGstHst34Simulation(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, EBMKCRAPaymentGstHst34SimulationConfirmInput inputData) {

        BaseModelInterface<EBMKCRAPaymentGstHst34SimulationConfirmResponse> modelInterface = new BaseModelInterface<EBMKCRAPaymentGstHst34SimulationConfirmResponse>() {
            @Override
            public void onTaskSuccess(Call<EBMKCRAPaymentGstHst34SimulationConfirmResponse> call, Response<EBMKCRAPaymentGstHst34SimulationConfirmResponse> response) {
                // body() is forwarded unchecked, and Retrofit returns null from it for an
                // unsuccessful HTTP response.
                listener.onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // The message and ErrorObj are passed on unchanged.
                listener.onEBMKCRAPaymentGstHst34SimulationConfirmFailed(message, errorObj);
            }
        };

        // Copies extended properties, customer id, transaction id and item, in that constructor
        // order; a null inputData throws NullPointerException here, before any service or Call
        // exists and before executeTask is reached.
        EBMKCRAPaymentGstHst34SimulationConfirmRequest EBMKCraGstHst34SimulationRequest = new EBMKCRAPaymentGstHst34SimulationConfirmRequest(inputData.getExtendedProperties(), inputData.getCustomerId(), inputData.getTransactionId(), inputData.getItem());
        // A new service per request, so only this call's headers and multipart flag apply; the
        // last argument is always null.
        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<EBMKCRAPaymentGstHst34SimulationConfirmResponse> call = getMobileApiInterface.getCRAGstHst34Simulation(EBMKCraGstHst34SimulationRequest);
        // The response class passed here matches the Call's type parameter, and the task id is
        // passed through unchanged.
        executeTask(taskId, call, modelInterface, EBMKCRAPaymentGstHst34SimulationConfirmResponse.class);
    }

    public interface EBMKCRAPaymentGstHst34SimulationConfirmListener {
        void onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(EBMKCRAPaymentGstHst34SimulationConfirmResponse response);

        void onEBMKCRAPaymentGstHst34SimulationConfirmFailed(String message, ErrorObj errorObj);
    }

}
