/*
 * Sends a delete-business-number request to the mobile API and reports the outcome to a listener
 * set at construction. removeBusinessNumber wraps the listener in a callback pair and rebuilds the
 * caller's request. It creates the Call via NetworkService with the caller's headers and progress
 * flag. It hands the Call and callbacks to the inherited executeTask under the caller's task id.
 */
package com.obledor.android.addons.crapayments.customNetwork.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberDeleteRequest;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberDeleteResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRADeleteBusinessNumberModel extends BaseModel {

    /**
     * Set once by the constructor; a null listener throws NullPointerException only when a
     * callback fires.
     */
    private CRADeleteBusinessNumberModelListener deleteBusinessNumberListener;

    public CRADeleteBusinessNumberModel(CRADeleteBusinessNumberModelListener deleteBusinessNumberListener) {
        this.deleteBusinessNumberListener = deleteBusinessNumberListener;
    }

    public void removeBusinessNumber(Integer taskId, boolean displayProgress, HashMap<String, String> headers, EBMKCRABusinessNumberDeleteRequest requestBody) {
        BaseModelInterface<EBMKCRABusinessNumberDeleteResponse> modelInterface = new BaseModelInterface<EBMKCRABusinessNumberDeleteResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // The failure message and error object are passed on unchanged.
                deleteBusinessNumberListener.onDeleteBusinessNumberFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRABusinessNumberDeleteResponse> call, Response<EBMKCRABusinessNumberDeleteResponse> response) {
                deleteBusinessNumberListener.onDeleteBusinessNumberSuccess(response.body());
            }
        };

        EBMKCRABusinessNumberDeleteRequest request;

        // A fresh request is built from the caller's object, so only its extended properties, id,
        // transaction id and customer id are sent, in that order.
        request = new EBMKCRABusinessNumberDeleteRequest(requestBody.getExtendedProperties(), requestBody.getId(), requestBody.getTransactionId(), requestBody.getCustomerId());

        Call<EBMKCRABusinessNumberDeleteResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        deleteBusinessNumber(request);

        // The response class given here matches the Call's type, the delete response.
        executeTask(taskId, call, modelInterface, EBMKCRABusinessNumberDeleteResponse.class);
    }

    public interface CRADeleteBusinessNumberModelListener {
        void onDeleteBusinessNumberSuccess(EBMKCRABusinessNumberDeleteResponse response);

        void onDeleteBusinessNumberFailed(String exception, ErrorObj errorObj);
    }
}
