/*
 * Sends one CRA direct deposit request through the mobile API and reports the result to the
 * listener given at construction. makeAddCRADirectDeposit wraps the listener's two methods in a
 * BaseModelInterface, builds a MobileApiInterface from NetworkService with the caller's headers
 * and multipart flag, creates the call from the request, and passes all of it to executeTask under
 * the caller's task id.
 */
package com.obledor.android.addons.crapayments.customNetwork.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRADirectDepositRequest;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EBMKCRADirectDepositModel extends BaseModel {

    /**
     * Set only in the constructor, so every request made on this model reports to the same
     * listener.
     */
    private CRADirectDepositListener listener;
    public EBMKCRADirectDepositModel(CRADirectDepositListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the request through getCRADirectDeposit; taskId, headers and fileMultiparts are only
     * passed through.
     */
    public void makeAddCRADirectDeposit(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, EBMKCRADirectDepositRequest requestItem) {

        BaseModelInterface<EBMKCRADirectDepositResponse> modelInterface = new BaseModelInterface<EBMKCRADirectDepositResponse>() {
            @Override
            public void onTaskSuccess(Call<EBMKCRADirectDepositResponse> call, Response<EBMKCRADirectDepositResponse> response) {
                // body() is forwarded unchecked, and Retrofit returns null from it for an
                // unsuccessful HTTP response.
                listener.onCRADirectDepositListenerSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onCRADirectDepositListenerFailed(message, errorObj);
            }
        };

        // A new service is built for each request, so the headers apply to this call only.
        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<EBMKCRADirectDepositResponse> call = getMobileApiInterface.getCRADirectDeposit(requestItem);
        executeTask(taskId, call, modelInterface, EBMKCRADirectDepositRequest.class);
    }

    public interface CRADirectDepositListener {
        void onCRADirectDepositListenerSuccess(EBMKCRADirectDepositResponse response);

        void onCRADirectDepositListenerFailed(String message, ErrorObj errorObj);
    }
}
