/*
 * Requests the list of business numbers from the mobile API and reports it to a listener set at
 * construction. listBusinessNumber copies the caller's input into a request and obtains the Call
 * from NetworkService with the given headers and progress flag. It passes the Call, with a
 * success/failure callback pair, to the inherited executeTask under the caller's task id.
 */
package com.obledor.android.addons.crapayments.customNetwork.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberListInput;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberListRequest;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberListResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRABusinessNumberListModel extends BaseModel {

    /**
     * Shared by all calls on this instance and never null-checked.
     */
    private CRABusinessNumberListModelListener businessNumberListListener;

    public CRABusinessNumberListModel(CRABusinessNumberListModelListener businessNumberListListener) {
        this.businessNumberListListener = businessNumberListListener;
    }

    public void listBusinessNumber(Integer taskId, boolean displayProgress, HashMap<String, String> headers, EBMKCRABusinessNumberListInput input) {
        BaseModelInterface<EBMKCRABusinessNumberListResponse> modelInterface = new BaseModelInterface<EBMKCRABusinessNumberListResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                businessNumberListListener.onGetListBusinessNumberFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRABusinessNumberListResponse> call, Response<EBMKCRABusinessNumberListResponse> response) {
                // Forwards just the parsed body; the raw Response, with its status and headers,
                // stays here.
                businessNumberListListener.onGetListBusinessNumberSuccess(response.body());
            }
        };

        // Unlike the history request, this one also carries the payee-name value from the input,
        // placed third in the constructor after the filters; input fields other than these five
        // are not sent.
        EBMKCRABusinessNumberListRequest request = new EBMKCRABusinessNumberListRequest(input.getExtendedProperties(), input.getFilters(), input.getPayeeNameValue(), input.getTransactionId(), input.getCustomerId());

        Call<EBMKCRABusinessNumberListResponse> call = NetworkService.getInstance()
                .createCustomService(headers,
                        displayProgress,
                        MobileApiInterface.class, null)
                .listBusinessNumbers(request);

        executeTask(taskId, call, modelInterface, EBMKCRABusinessNumberListResponse.class);
    }

    public interface CRABusinessNumberListModelListener {
        void onGetListBusinessNumberSuccess(EBMKCRABusinessNumberListResponse response);

        void onGetListBusinessNumberFailed(String exception, ErrorObj errorObj);
    }
}
