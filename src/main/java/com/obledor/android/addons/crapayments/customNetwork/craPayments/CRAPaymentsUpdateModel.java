/*
 * Sends seven kinds of CRA payment edit requests to the mobile API and reports each outcome to the
 * single listener given at construction. All seven take the same CRAPaymentsUpdateRequest and
 * expect a CRAPaymentsUpdateResponse. Every public method follows one path: build an anonymous
 * BaseModelInterface that forwards success or failure to that method's own pair of listener
 * methods, build a MobileApiInterface from NetworkService with the caller's headers and multipart
 * flag, create the endpoint's Call, and hand it to executeTask with the caller's task id. The
 * listener field is the only shared state, so the callback invoked is what tells the listener
 * which edit finished.
 */
package com.obledor.android.addons.crapayments.customNetwork.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.craPayments.CRAPaymentsUpdateRequest;
import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsUpdateResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRAPaymentsUpdateModel extends BaseModel {

    /**
     * Set only in the constructor and never replaced, so every request made on this model reports
     * to the same object; a null listener would only surface as a NullPointerException when a
     * callback runs.
     */
    private CRAPaymentsUpdateListener listener;
    public CRAPaymentsUpdateModel(CRAPaymentsUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the amount-owing remittance edit; taskId, headers and fileMultiparts are only passed
     * through to NetworkService and executeTask, and requestItem is handed unchanged to the
     * endpoint method.
     */
    public void updateAmountOwingRemittance(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, CRAPaymentsUpdateRequest requestItem) {

        // A new callback pair per call ties this request's outcome to the amount-owing remittance
        // listener methods; the sibling methods differ only in the pair they use and the endpoint
        // they call.
        BaseModelInterface<CRAPaymentsUpdateResponse> modelInterface = new BaseModelInterface<CRAPaymentsUpdateResponse>() {
            @Override
            public void onTaskSuccess(Call<CRAPaymentsUpdateResponse> call, Response<CRAPaymentsUpdateResponse> response) {
                // body() is forwarded without a check, and Retrofit returns null from it for an
                // unsuccessful HTTP response, so the listener must handle a null response.
                listener.onEBMKCRAAmountOwingRemittanceEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // The message and ErrorObj reach the listener unchanged, so any defaulting of
                // either happens before this callback is invoked.
                listener.onEBMKCRAAmountOwingRemittanceEditFailed(message, errorObj);
            }
        };

        // The service is built anew for each request from the caller's headers and multipart flag,
        // so two calls on one model can carry different headers; the last argument is always null
        // here.
        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        // Creating the Call sends nothing yet; Retrofit only performs a request when a Call is
        // executed or enqueued, which is left to executeTask.
        Call<CRAPaymentsUpdateResponse> call = getMobileApiInterface.updateCRAAmmountOwingRemittance(requestItem);
        // The response class passed here matches the Call's type parameter, and the task id goes
        // through unchanged alongside the call and callbacks.
        executeTask(taskId, call, modelInterface, CRAPaymentsUpdateResponse.class);
    }


    /**
     * Sends the 160 corporate edit through updateCRA160Corp and reports through the 160Corp pair
     * of listener methods.
     */
    public void updateCRA160Corp(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, CRAPaymentsUpdateRequest requestItem) {

        BaseModelInterface<CRAPaymentsUpdateResponse> modelInterface = new BaseModelInterface<CRAPaymentsUpdateResponse>() {
            @Override
            public void onTaskSuccess(Call<CRAPaymentsUpdateResponse> call, Response<CRAPaymentsUpdateResponse> response) {
                listener.onEBMKCRA160CorpEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onEBMKCRA160CorpEditFailed(message, errorObj);
            }
        };

        // Only the local variable's name differs from the sibling methods; the service is built
        // the same way.
        MobileApiInterface createCustomService = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<CRAPaymentsUpdateResponse> call = createCustomService.updateCRA160Corp(requestItem);
        executeTask(taskId, call, modelInterface, CRAPaymentsUpdateResponse.class);
    }


    /**
     * Sends the RC159 corporate amount-owing edit through updateCRAAmmountOwingRC159Corporate with
     * the same flow as the other edits.
     */
    public void updateCRAAmmountOwingRC159Corporate(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, CRAPaymentsUpdateRequest requestItem) {

        BaseModelInterface<CRAPaymentsUpdateResponse> modelInterface = new BaseModelInterface<CRAPaymentsUpdateResponse>() {
            @Override
            public void onTaskSuccess(Call<CRAPaymentsUpdateResponse> call, Response<CRAPaymentsUpdateResponse> response) {
                listener.onEBMKCRAAmountOwingRC159CorporateEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // Failure here calls onCRAAmountOwingRC159CorporateEditFailed, whose name lacks
                // the EBMK prefix that its success counterpart carries, so implementers must match
                // it exactly.
                listener.onCRAAmountOwingRC159CorporateEditFailed(message, errorObj);
            }
        };

        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<CRAPaymentsUpdateResponse> call = getMobileApiInterface.updateCRAAmmountOwingRC159Corporate(requestItem);
        executeTask(taskId, call, modelInterface, CRAPaymentsUpdateResponse.class);
    }

    /**
     * Sends the 160 remittance edit through updateCRARemittance160 and reports through the
     * 160Remittance pair.
     */
    public void updateCRARemittance160(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, CRAPaymentsUpdateRequest requestItem) {

        BaseModelInterface<CRAPaymentsUpdateResponse> modelInterface = new BaseModelInterface<CRAPaymentsUpdateResponse>() {
            @Override
            public void onTaskSuccess(Call<CRAPaymentsUpdateResponse> call, Response<CRAPaymentsUpdateResponse> response) {
                listener.onEBMKCRA160RemittanceEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onEBMKCRA160RemittanceEditFailed(message, errorObj);
            }
        };

        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<CRAPaymentsUpdateResponse> call = getMobileApiInterface.updateCRARemittance160(requestItem);
        executeTask(taskId, call, modelInterface, CRAPaymentsUpdateResponse.class);
    }

    /**
     * Sends the RC158 corporate edit to updateCRAPaymentFilingRC158Corporate, and its outcome goes
     * to the PaymentFilingResponse pair of listener methods rather than a pair named after RC158.
     */
    public void updateCorporateTaxRc158(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, CRAPaymentsUpdateRequest requestItem) {

        BaseModelInterface<CRAPaymentsUpdateResponse> modelInterface = new BaseModelInterface<CRAPaymentsUpdateResponse>() {
            @Override
            public void onTaskSuccess(Call<CRAPaymentsUpdateResponse> call, Response<CRAPaymentsUpdateResponse> response) {
                listener.onEBMKCRAPaymentFilingResponseEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onEBMKCRAPaymentFilingResponseEditFailed(message, errorObj);
            }
        };

        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<CRAPaymentsUpdateResponse> call = getMobileApiInterface.updateCRAPaymentFilingRC158Corporate(requestItem);
        executeTask(taskId, call, modelInterface, CRAPaymentsUpdateResponse.class);
    }

    /**
     * Sends the filing remittance edit through updateCRAPaymentsFilingRemittance; it reports to
     * the PaymentFilingRemittance pair, which is separate from the PaymentFilingResponse pair used
     * by updateCorporateTaxRc158.
     */
    public void updateFilingRemittance(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, CRAPaymentsUpdateRequest requestItem) {

        BaseModelInterface<CRAPaymentsUpdateResponse> modelInterface = new BaseModelInterface<CRAPaymentsUpdateResponse>() {
            @Override
            public void onTaskSuccess(Call<CRAPaymentsUpdateResponse> call, Response<CRAPaymentsUpdateResponse> response) {
                listener.onEBMKCRAPaymentFilingRemittanceEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onEBMKCRAPaymentFilingRemittanceEditFailed(message, errorObj);
            }
        };

        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<CRAPaymentsUpdateResponse> call = getMobileApiInterface.updateCRAPaymentsFilingRemittance(requestItem);
        executeTask(taskId, call, modelInterface, CRAPaymentsUpdateResponse.class);
    }

    /**
     * Sends the payroll source deduction edit through updateCRAPaymentsPayroll and reports through
     * the PayrollSourceDeduction pair.
     */
    public void updatePayrollSourceDeduction(Integer taskId, boolean fileMultiparts, HashMap<String, String> headers, CRAPaymentsUpdateRequest requestItem) {

        BaseModelInterface<CRAPaymentsUpdateResponse> modelInterface = new BaseModelInterface<CRAPaymentsUpdateResponse>() {
            @Override
            public void onTaskSuccess(Call<CRAPaymentsUpdateResponse> call, Response<CRAPaymentsUpdateResponse> response) {
                listener.onEBMKCRAPayrollSourceDeductionEditSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onEBMKCRAPayrollSourceDeductionEditFailed(message, errorObj);
            }
        };
        MobileApiInterface getMobileApiInterface = NetworkService.getInstance().createCustomService(headers, fileMultiparts, MobileApiInterface.class, null);
        Call<CRAPaymentsUpdateResponse> call = getMobileApiInterface.updateCRAPaymentsPayroll(requestItem);
        executeTask(taskId, call, modelInterface, CRAPaymentsUpdateResponse.class);
    }

    /**
     * Callback contract for all seven update methods: each method maps onto its own Failed and
     * Success pair, every success receives a CRAPaymentsUpdateResponse that may be null, and every
     * failure receives a message with an ErrorObj.
     */
    public interface CRAPaymentsUpdateListener {
        void onEBMKCRAAmountOwingRemittanceEditFailed(String message, ErrorObj errorObj);

        void onEBMKCRAAmountOwingRemittanceEditSuccess(CRAPaymentsUpdateResponse response);

        void onEBMKCRA160CorpEditFailed(String message, ErrorObj errorObj);

        void onEBMKCRA160CorpEditSuccess(CRAPaymentsUpdateResponse response);

        void onCRAAmountOwingRC159CorporateEditFailed(String message, ErrorObj errorObj);

        void onEBMKCRAAmountOwingRC159CorporateEditSuccess(CRAPaymentsUpdateResponse response);

        void onEBMKCRA160RemittanceEditFailed(String message, ErrorObj errorObj);

        void onEBMKCRA160RemittanceEditSuccess(CRAPaymentsUpdateResponse response);

        void onEBMKCRAPaymentFilingResponseEditFailed(String message, ErrorObj errorObj);

        void onEBMKCRAPaymentFilingResponseEditSuccess(CRAPaymentsUpdateResponse response);

        void onEBMKCRAPaymentFilingRemittanceEditFailed(String message, ErrorObj errorObj);

        void onEBMKCRAPaymentFilingRemittanceEditSuccess(CRAPaymentsUpdateResponse response);

        void onEBMKCRAPayrollSourceDeductionEditFailed(String message, ErrorObj errorObj);

        void onEBMKCRAPayrollSourceDeductionEditSuccess(CRAPaymentsUpdateResponse response);
    }
}
