/*
 * Sends an add-business-number request to the mobile API and reports the outcome to a listener
 * given at construction. addBusinessNumber wraps the listener in a pair of callbacks and copies
 * the caller's request into a new request object. It then builds a Call through NetworkService
 * with the caller's headers and progress flag. The Call and callbacks go to the inherited
 * executeTask under the caller's task id. The listener is the only state, and every call made on
 * this instance shares it.
 */
package com.obledor.android.addons.crapayments.customNetwork.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberAddRequest;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberAddResponse;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberDeleteResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRAAddBusinessNumberModel extends BaseModel {

    /**
     * Set once by the constructor and never null-checked, so a null listener throws
     * NullPointerException when either callback runs.
     */
    private CRAAddBusinessNumberModelListener addBusinessNumberListener;

    public CRAAddBusinessNumberModel(CRAAddBusinessNumberModelListener addBusinessNumberListener) {
        this.addBusinessNumberListener = addBusinessNumberListener;
    }

    public void addBusinessNumber(Integer taskId, boolean displayProgress, HashMap<String, String> headers, EBMKCRABusinessNumberAddRequest requestBody) {
        BaseModelInterface<EBMKCRABusinessNumberAddResponse> modelInterface = new BaseModelInterface<EBMKCRABusinessNumberAddResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                addBusinessNumberListener.onAddBusinessNumberFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRABusinessNumberAddResponse> call, Response<EBMKCRABusinessNumberAddResponse> response) {
                // Only the parsed body reaches the listener; the status code and headers of the
                // Response are dropped here.
                addBusinessNumberListener.onAddBusinessNumberSuccess(response.body());
            }
        };

        EBMKCRABusinessNumberAddRequest request;

        // Only the four values given to this constructor carry over into the body that is sent;
        // the caller's object itself is not sent.
        request = new EBMKCRABusinessNumberAddRequest(requestBody.getExtendedProperties(), requestBody.getCustomerId(), requestBody.getTransactionId(),requestBody.getItem());

        Call<EBMKCRABusinessNumberAddResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        addBusinessNumber(request);

        executeTask(taskId, call, modelInterface, EBMKCRABusinessNumberDeleteResponse.class);
    }

    public interface CRAAddBusinessNumberModelListener {
        void onAddBusinessNumberSuccess(EBMKCRABusinessNumberAddResponse response);

        void onAddBusinessNumberFailed(String exception, ErrorObj errorObj);
    }
}
