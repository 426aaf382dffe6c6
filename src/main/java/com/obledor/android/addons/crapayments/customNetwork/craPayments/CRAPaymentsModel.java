/*
 * Sends seven kinds of CRA payment requests to the mobile API and routes each result to its own
 * pair of methods on one listener given at construction. Every public method follows the same
 * path. It wraps the listener in a success/failure callback pair and creates a Call on
 * MobileApiInterface through NetworkService with the caller's headers and progress flag. It then
 * hands the Call and callbacks to the inherited executeTask under the caller's task id. All seven
 * methods share the request and response types, so only the endpoint and the listener methods
 * differ.
 */
package com.obledor.android.addons.crapayments.customNetwork.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileApiInterface;
import com.obledor.android.addons.crapayments.request.craPayments.CRAPaymentsRequest;
import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsResponse;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CRAPaymentsModel extends BaseModel {

    /**
     * Shared by all seven methods; it is not null-checked, so a null listener fails only when a
     * callback runs.
     */
    private CRAPaymentsListener craPaymentsListener;

    public CRAPaymentsModel(CRAPaymentsListener craPaymentsListener) {
        this.craPaymentsListener = craPaymentsListener;
    }

    /**
     * Calls the endpoint getCRAAmmountOwingRemittance and reports through the
     * AmountOwingRemittance pair of listener methods.
     */
    public void getAmountOwingRemittance(Integer taskId, boolean displayProgress, HashMap<String, String> headers, CRAPaymentsRequest requestBody) {
        BaseModelInterface<CRAPaymentsResponse> modelInterface = new BaseModelInterface<CRAPaymentsResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // Failure passes the message and error object on unchanged; success and failure
                // are the only two paths from the callback pair to the listener.
                craPaymentsListener.onEBMKCRAAmountOwingRemittanceFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<CRAPaymentsResponse> call, Response<CRAPaymentsResponse> response) {
                // Only the parsed body is forwarded; the status and headers of the Response are
                // not.
                craPaymentsListener.onEBMKCRAAmountOwingRemittanceSuccess(response.body());
            }
        };

        // Unlike the business-number models, this model passes the request straight through rather
        // than rebuilding it, so every field the caller set is sent.
        Call<CRAPaymentsResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        getCRAAmmountOwingRemittance(requestBody);

        // The response class matches the Call's type, as in every method of this class.
        executeTask(taskId, call, modelInterface, CRAPaymentsResponse.class);
    }

    /**
     * Calls getCRA160CorpAdd and reports through the onEBMKEBMKCRA160Corp pair.
     */
    public void getCRA160CorpAdd(Integer taskId, boolean displayProgress, HashMap<String, String> headers, CRAPaymentsRequest requestBody) {
        BaseModelInterface<CRAPaymentsResponse> modelInterface = new BaseModelInterface<CRAPaymentsResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                craPaymentsListener.onEBMKEBMKCRA160CorpFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<CRAPaymentsResponse> call, Response<CRAPaymentsResponse> response) {
                craPaymentsListener.onEBMKEBMKCRA160CorpSuccess(response.body());
            }
        };

        // createCustomService is called anew on every invocation, with this call's headers and
        // progress flag.
        Call<CRAPaymentsResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        getCRA160CorpAdd(requestBody);

        executeTask(taskId, call, modelInterface, CRAPaymentsResponse.class);
    }

    /**
     * Calls getCRAAmmountOwingRC159Corporate and reports through the matching RC159Corporate pair
     * of listener methods.
     */
    public void getCRAAmmountOwingRC159Corporate(Integer taskId, boolean displayProgress, HashMap<String, String> headers, CRAPaymentsRequest requestBody) {
        BaseModelInterface<CRAPaymentsResponse> modelInterface = new BaseModelInterface<CRAPaymentsResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                craPaymentsListener.onEBMKCRAAmmountOwingRC159CorporateFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<CRAPaymentsResponse> call, Response<CRAPaymentsResponse> response) {
                craPaymentsListener.onEBMKCRAAmmountOwingRC159CorporateSuccess(response.body());
            }
        };

        Call<CRAPaymentsResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        getCRAAmmountOwingRC159Corporate(requestBody);

        executeTask(taskId, call, modelInterface, CRAPaymentsResponse.class);
    }

    /**
     * Calls getCRARemittance160 but reports through the 160RemittanceAdd pair, so the method and
     * callback names differ.
     */
    public void getCRARemittance160(Integer taskId, boolean displayProgress, HashMap<String, String> headers, CRAPaymentsRequest requestBody) {
        BaseModelInterface<CRAPaymentsResponse> modelInterface = new BaseModelInterface<CRAPaymentsResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                craPaymentsListener.onEBMKCRA160RemittanceAddFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<CRAPaymentsResponse> call, Response<CRAPaymentsResponse> response) {
                craPaymentsListener.onEBMKCRA160RemittanceAddSuccess(response.body());
            }
        };

        Call<CRAPaymentsResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        getCRARemittance160(requestBody);

        executeTask(taskId, call, modelInterface, CRAPaymentsResponse.class);
    }

    /**
     * Calls getCRAPaymentFilingRC158Corporate; results go to the PaymentFilingRC158Corporate pair,
     * not to a method named after CorporateTaxRc158.
     */
    public void getCorporateTaxRc158(Integer taskId, boolean displayProgress, HashMap<String, String> headers, CRAPaymentsRequest requestBody) {
        BaseModelInterface<CRAPaymentsResponse> modelInterface = new BaseModelInterface<CRAPaymentsResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                craPaymentsListener.onEBMKCRAPaymentFilingRC158CorporateFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<CRAPaymentsResponse> call, Response<CRAPaymentsResponse> response) {
                craPaymentsListener.onEBMKCRAPaymentFilingRC158CorporateSuccess(response.body());
            }
        };

        Call<CRAPaymentsResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        getCRAPaymentFilingRC158Corporate(requestBody);

        executeTask(taskId, call, modelInterface, CRAPaymentsResponse.class);
    }

    /**
     * Calls getCRAPaymentsFilingRemittance and reports through the PaymentFilingRemittance pair.
     */
    public void getFilingRemittance(Integer taskId, boolean displayProgress, HashMap<String, String> headers, CRAPaymentsRequest requestBody) {
        BaseModelInterface<CRAPaymentsResponse> modelInterface = new BaseModelInterface<CRAPaymentsResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                craPaymentsListener.onEBMKCRAPaymentFilingRemittanceFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<CRAPaymentsResponse> call, Response<CRAPaymentsResponse> response) {
                craPaymentsListener.onEBMKCRAPaymentFilingRemittanceSuccess(response.body());
            }
        };

        Call<CRAPaymentsResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        getCRAPaymentsFilingRemittance(requestBody);

        executeTask(taskId, call, modelInterface, CRAPaymentsResponse.class);
    }

    /**
     * Calls getCRAPaymentsPayroll and reports through the PayrollSourceDeduction pair.
     */
    public void getPayrollSourceDeduction(Integer taskId, boolean displayProgress, HashMap<String, String> headers, CRAPaymentsRequest requestBody) {
        BaseModelInterface<CRAPaymentsResponse> modelInterface = new BaseModelInterface<CRAPaymentsResponse>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                craPaymentsListener.onEBMKCRAPayrollSourceDeductionFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<CRAPaymentsResponse> call, Response<CRAPaymentsResponse> response) {
                craPaymentsListener.onEBMKCRAPayrollSourceDeductionSuccess(response.body());
            }
        };

        Call<CRAPaymentsResponse> call = NetworkService.getInstance()
                .createCustomService(
                        headers,
                        displayProgress,
                        MobileApiInterface.class, null).
                        getCRAPaymentsPayroll(requestBody);

        executeTask(taskId, call, modelInterface, CRAPaymentsResponse.class);
    }

    /**
     * Each public method of the model drives exactly one Success/Failed pair here, so an
     * implementation must supply all fourteen methods even if it uses only one request.
     */
    public interface CRAPaymentsListener {
        /**
         * Reached from getAmountOwingRemittance, which calls the endpoint
         * getCRAAmmountOwingRemittance.
         */
        void onEBMKCRAAmountOwingRemittanceSuccess(CRAPaymentsResponse response);

        /**
         * The String parameter is named exception but receives the message given to onTaskFailed.
         */
        void onEBMKCRAAmountOwingRemittanceFailed(String exception, ErrorObj errorObj);

        /**
         * Reached from getCRA160CorpAdd.
         */
        void onEBMKEBMKCRA160CorpSuccess(CRAPaymentsResponse response);

        void onEBMKEBMKCRA160CorpFailed(String exception, ErrorObj errorObj);

        /**
         * Reached from getCRAAmmountOwingRC159Corporate.
         */
        void onEBMKCRAAmmountOwingRC159CorporateSuccess(CRAPaymentsResponse response);

        void onEBMKCRAAmmountOwingRC159CorporateFailed(String exception, ErrorObj errorObj);

        /**
         * Reached from getCRARemittance160.
         */
        void onEBMKCRA160RemittanceAddSuccess(CRAPaymentsResponse response);

        void onEBMKCRA160RemittanceAddFailed(String exception, ErrorObj errorObj);

        /**
         * Reached from getCorporateTaxRc158.
         */
        void onEBMKCRAPaymentFilingRC158CorporateSuccess(CRAPaymentsResponse response);

        void onEBMKCRAPaymentFilingRC158CorporateFailed(String exception, ErrorObj errorObj);

        /**
         * Reached from getFilingRemittance.
         */
        void onEBMKCRAPaymentFilingRemittanceSuccess(CRAPaymentsResponse response);

        void onEBMKCRAPaymentFilingRemittanceFailed(String exception, ErrorObj errorObj);

        /**
         * Reached from getPayrollSourceDeduction.
         */
        void onEBMKCRAPayrollSourceDeductionSuccess(CRAPaymentsResponse response);

        void onEBMKCRAPayrollSourceDeductionFailed(String exception, ErrorObj errorObj);
    }
}
