/*
 * Runs the scheduled CRA payment requests (list, detail, delete, plus GSTHST34 detail and delete
 * by transaction id) and routes each outcome to one listener. Every public method follows the same
 * sequence. It creates a BaseModelInterface whose failure and success methods call the matching
 * pair on CRAScheduledPaymentsModelListener. It then builds the request from an input object, a
 * ready-made request or a path id, gets a MobileApiInterface call from NetworkService with that
 * call's headers and isPrivate flag, and passes it with taskId to executeTask. The listener never
 * receives taskId, so results are told apart only by which listener method fires.
 */
package com.obledor.android.addons.crapayments.customNetwork;

import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDeleteRequest;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDetailInput;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDetailRequest;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsListInput;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsListRequest;
import com.obledor.android.addons.crapayments.response.EBMKCRAPaymentsTypesResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAPaymentGstHst34FileAndPayDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsGSTHST34DetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsListResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRAScheduledPaymentsModel extends BaseModel {

    /**
     * Receives the results of all five operations, one success and one failure method each, so a
     * single implementation must provide all ten methods of CRAScheduledPaymentsModelListener.
     */
    private CRAScheduledPaymentsModelListener listener;

    public CRAScheduledPaymentsModel(CRAScheduledPaymentsModelListener listener) {
        this.listener = listener;
    }

    public void listScheduledPayments(Integer taskId, boolean isPrivate, HashMap<String, String> headers, EBMKCRAScheduledPaymentsListInput input) {
        // The callback is built before the call exists so it can be handed to executeTask together
        // with it; it reaches the listener through the enclosing model instance.
        BaseModelInterface<EBMKCRAScheduledPaymentsListResponse> baseModelInterface = new BaseModelInterface<EBMKCRAScheduledPaymentsListResponse>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onGetListScheduledPaymentFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRAScheduledPaymentsListResponse> call, Response<EBMKCRAScheduledPaymentsListResponse> data) {
                // Retrofit's body() is null for a non-2xx response, so the listener gets null here
                // only if such a response is reported as success.
                listener.onGetListScheduledPaymentSuccess(data.body());
            }
        };


        // Same argument order as the payment types request: extended properties, filters,
        // transaction id, customer id.
        EBMKCRAScheduledPaymentsListRequest request = new EBMKCRAScheduledPaymentsListRequest(input.getExtendedProperties(),
                input.getFilters(),
                input.getTransactionId(),
                input.getCustomerId());


        Call<EBMKCRAScheduledPaymentsListResponse> call =
                NetworkService.getInstance().createCustomService(headers, isPrivate, MobileApiInterface.class, null)
                        .getScheduledPaymentsList(request);

        executeTask(taskId, call, baseModelInterface, EBMKCRAPaymentsTypesResponse.class);

    }

    public void detailScheduledPayments(Integer taskId, boolean isPrivate, HashMap<String, String> headers, EBMKCRAScheduledPaymentsDetailInput input) {
        BaseModelInterface<EBMKCRAScheduledPaymentsDetailResponse> baseModelInterface = new BaseModelInterface<EBMKCRAScheduledPaymentsDetailResponse>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onGetDetailsScheduledPaymentFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRAScheduledPaymentsDetailResponse> call, Response<EBMKCRAScheduledPaymentsDetailResponse> data) {
                listener.onGetDetailsScheduledPaymentSuccess(data.body());
            }
        };


        // The order differs from the list request: customer id comes before transaction id,
        // followed by input.getId(), matching this constructor's parameter order.
        EBMKCRAScheduledPaymentsDetailRequest request = new EBMKCRAScheduledPaymentsDetailRequest(input.getExtendedProperties(),
                input.getCustomerId(),
                input.getTransactionId(),
                input.getId());


        Call<EBMKCRAScheduledPaymentsDetailResponse> call =
                NetworkService.getInstance().createCustomService(headers, isPrivate, MobileApiInterface.class, null)
                        .getScheduledPaymentsDetail(request);

        executeTask(taskId, call, baseModelInterface, EBMKCRAPaymentsTypesResponse.class);

    }

    /**
     * Unlike list and detail, this takes a finished delete request from the caller and sends it as
     * the body without copying any fields.
     */
    public void removeScheduledPayment(Integer taskId, boolean isPrivate, HashMap<String, String> headers, EBMKCRAScheduledPaymentsDeleteRequest request) {
        BaseModelInterface<EBMKCRAScheduledPaymentsDeleteResponse> baseModelInterface = new BaseModelInterface<EBMKCRAScheduledPaymentsDeleteResponse>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onDeleteScheduledPaymentFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRAScheduledPaymentsDeleteResponse> call, Response<EBMKCRAScheduledPaymentsDeleteResponse> data) {
                listener.onDeleteScheduledPaymentSuccess(data.body());
            }
        };


        Call<EBMKCRAScheduledPaymentsDeleteResponse> call =
                NetworkService.getInstance().createCustomService(headers, isPrivate, MobileApiInterface.class, null)
                        .remmoveScheduledCRAPayment(request);

        executeTask(taskId, call, baseModelInterface, EBMKCRAPaymentsTypesResponse.class);
    }

    /**
     * No body is sent; transactionId fills the {id} segment of a GET path, where Retrofit
     * URL-encodes it and rejects a null value.
     */
    public void detailGSTHST34ScheduledPayments(Integer taskId, boolean isPrivate, HashMap<String, String> headers, String transactionId) {
        BaseModelInterface<EBMKCRAScheduledPaymentsGSTHST34DetailResponse> baseModelInterface = new BaseModelInterface<EBMKCRAScheduledPaymentsGSTHST34DetailResponse>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onGetDetailsGSTHST34ScheduledPaymentFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRAScheduledPaymentsGSTHST34DetailResponse> call, Response<EBMKCRAScheduledPaymentsGSTHST34DetailResponse> data) {
                listener.onGetDetailsGSTHST34ScheduledPaymentSuccess(data.body());
            }
        };

        // A service is requested from NetworkService on every call; this class keeps nothing
        // between requests except the listener.
        Call<EBMKCRAScheduledPaymentsGSTHST34DetailResponse> call =
                NetworkService.getInstance().createCustomService(headers, isPrivate, MobileApiInterface.class, null)
                        .getPaymentDetail(transactionId);

        executeTask(taskId, call, baseModelInterface, EBMKCRAScheduledPaymentsGSTHST34DetailResponse.class);

    }

    /**
     * Uses the same transactionId path parameter as the GSTHST34 detail call but is sent as an
     * HTTP DELETE, and its success carries a file-and-pay delete response rather than the
     * scheduled delete response.
     */
    public void deleteGSTHST34ScheduledPayments(Integer taskId, boolean isPrivate, HashMap<String, String> headers, String transactionId) {
        BaseModelInterface<EBMKCRAPaymentGstHst34FileAndPayDeleteResponse> baseModelInterface = new BaseModelInterface<EBMKCRAPaymentGstHst34FileAndPayDeleteResponse>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onDeleteScheduledGSTHST34PaymentFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<EBMKCRAPaymentGstHst34FileAndPayDeleteResponse> call, Response<EBMKCRAPaymentGstHst34FileAndPayDeleteResponse> data) {
                listener.onDeleteScheduledGSTHST34PaymentSuccess(data.body());
            }
        };

        Call<EBMKCRAPaymentGstHst34FileAndPayDeleteResponse> call =
                NetworkService.getInstance().createCustomService(headers, isPrivate, MobileApiInterface.class, null)
                        .deletePaymentDetail(transactionId);

        executeTask(taskId, call, baseModelInterface, EBMKCRAPaymentGstHst34FileAndPayDeleteResponse.class);

    }

    /**
     * Callbacks come in success/failure pairs, one pair per public method: success gets only the
     * response body, and failure gets the error string and ErrorObj passed in by BaseModel.
     */
    public interface CRAScheduledPaymentsModelListener {
        void onGetListScheduledPaymentSuccess(EBMKCRAScheduledPaymentsListResponse data);

        void onGetListScheduledPaymentFailed(String error, ErrorObj errorObj);

        void onGetDetailsScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDetailResponse data);

        void onGetDetailsScheduledPaymentFailed(String error, ErrorObj errorObj);

        void onDeleteScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDeleteResponse data);

        void onDeleteScheduledPaymentFailed(String error, ErrorObj errorObj);

        void onGetDetailsGSTHST34ScheduledPaymentSuccess(EBMKCRAScheduledPaymentsGSTHST34DetailResponse data);

        void onGetDetailsGSTHST34ScheduledPaymentFailed(String error, ErrorObj errorObj);

        void onDeleteScheduledGSTHST34PaymentSuccess(EBMKCRAPaymentGstHst34FileAndPayDeleteResponse data);

        void onDeleteScheduledGSTHST34PaymentFailed(String error, ErrorObj errorObj);
    }
}
