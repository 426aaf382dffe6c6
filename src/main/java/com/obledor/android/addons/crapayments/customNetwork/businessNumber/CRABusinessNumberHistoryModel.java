/*
 * Fetches the business-number history from the mobile API and passes the result to a listener
 * fixed at construction. listBusinessNumberHistory turns the caller's input object into a request.
 * It creates the Call through NetworkService with the caller's headers and progress flag. It then
 * gives the Call and a callback pair to the inherited executeTask under the caller's task id.
 * Success forwards the response body, and failure forwards the message and error object, each to
 * the matching listener method.
 */
package com.obledor.android.addons.crapayments.customNetwork.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberHistoryInput;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberHistoryRequest;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberHistoryResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRABusinessNumberHistoryModel extends BaseModel {

    /**
     * One listener serves every call on this instance; it is not null-checked, so a null one fails
     * only when a callback runs.
     */
    private CRABusinessNumberHistoryListener businessNumberHistoryListener;

    public CRABusinessNumberHistoryModel(CRABusinessNumberHistoryListener businessNumberHistoryListener) {
        this.businessNumberHistoryListener = businessNumberHistoryListener;
    }

    public void listBusinessNumberHistory(Integer taskId, boolean displayProgress, HashMap<String, String> headers, EBMKCRABusinessNumberHistoryInput input) {
        BaseModelInterface<EBMKCRABusinessNumberHistoryResponse> modelInterface = new BaseModelInterface<EBMKCRABusinessNumberHistoryResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                businessNumberHistoryListener.onGetBusinessNumberHistoryFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRABusinessNumberHistoryResponse> call, Response<EBMKCRABusinessNumberHistoryResponse> response) {
                businessNumberHistoryListener.onGetBusinessNumberHistorySuccess(response.body());
            }
        };
        // The input type is separate from the request type; only the extended properties, filters,
        // transaction id and customer id are copied, in that constructor order.
        EBMKCRABusinessNumberHistoryRequest request = new EBMKCRABusinessNumberHistoryRequest(input.getExtendedProperties(), input.getFilters(), input.getTransactionId(), input.getCustomerId());

        Call<EBMKCRABusinessNumberHistoryResponse> businessNumberHistoryList = NetworkService.getInstance()
                .createCustomService(headers,
                        displayProgress,
                        MobileApiInterface.class, null)
                .getBusinessNumberHistoryList(request);

        executeTask(taskId, businessNumberHistoryList, modelInterface, EBMKCRABusinessNumberHistoryResponse.class);
    }

    public interface CRABusinessNumberHistoryListener {
        void onGetBusinessNumberHistorySuccess(EBMKCRABusinessNumberHistoryResponse response);

        void onGetBusinessNumberHistoryFailed(String exception, ErrorObj errorObj);
    }
}
