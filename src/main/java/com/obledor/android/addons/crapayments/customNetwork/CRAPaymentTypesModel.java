/*
 * Fetches the list of CRA payment types from the server and hands the result to one listener.
 * listPaymentTypes creates a callback that forwards to the listener, copies four fields of the
 * caller's input into a request body, gets a MobileApiInterface call from NetworkService using the
 * caller's headers and isPrivate flag, and passes call and callback to the inherited executeTask.
 */
package com.obledor.android.addons.crapayments.customNetwork;

import com.obledor.android.addons.crapayments.request.EBMKCRAPaymentsTypesInput;
import com.obledor.android.addons.crapayments.request.EBMKCRAPaymentsTypesRequest;
import com.obledor.android.addons.crapayments.response.EBMKCRAPaymentsTypesResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRAPaymentTypesModel extends BaseModel {

    /**
     * Set only in the constructor and called directly by both callbacks, so it must be non-null
     * before any request completes.
     */
    private CRAPaymentTypesModelListener listener;

    public CRAPaymentTypesModel(CRAPaymentTypesModelListener listener) {
        this.listener = listener;
    }

    public void listPaymentTypes(Integer taskId, boolean isPrivate, HashMap<String, String> headers, EBMKCRAPaymentsTypesInput input) {
        BaseModelInterface<EBMKCRAPaymentsTypesResponse> baseModelInterface = new BaseModelInterface<EBMKCRAPaymentsTypesResponse>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onGetListPaymentTypesFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRAPaymentsTypesResponse> call, Response<EBMKCRAPaymentsTypesResponse> data) {
                // Only the deserialized body is forwarded; the status code and headers of the
                // Retrofit Response never reach the listener.
                listener.onGetListPaymentTypesSuccess(data.body());
            }
        };


        // The constructor arguments are positional: extended properties, filters, transaction id,
        // then customer id.
        EBMKCRAPaymentsTypesRequest request = new EBMKCRAPaymentsTypesRequest(input.getExtendedProperties(),
                input.getFilters(),
                input.getTransactionId(),
                input.getCustomerId());


        Call<EBMKCRAPaymentsTypesResponse> call =
                NetworkService.getInstance().createCustomService(headers, isPrivate, MobileApiInterface.class, null).listPaymentTypes(request);

        // taskId and the response class go to executeTask unchanged, and the outcome returns only
        // through baseModelInterface.
        executeTask(taskId, call, baseModelInterface, EBMKCRAPaymentsTypesResponse.class);

    }

    public interface CRAPaymentTypesModelListener {
        void onGetListPaymentTypesSuccess(EBMKCRAPaymentsTypesResponse data);

        void onGetListPaymentTypesFailed(String error, ErrorObj errorObj);
    }
}
