/*
 * Wraps the three calls of the mobile deposit flow behind listener interfaces: the deposit
 * accounts, the pre-process of the cheque images, and the confirm. Each method builds a
 * BaseModelInterface callback that routes success and failure to its listener, gets a
 * ChequeDepositMDCInterface service from NetworkService, and runs the call through executeTask
 * under the caller's taskId. The model keeps no state, so the order of the flow rests with the
 * callers: choose an account, pre-process the images, then confirm with the deposit id and
 * reference the pre-process returned.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Mobile deposit calls: deposit accounts, pre-process of the cheque images, and confirm.
 */
public class ChequeDepositMDCModel extends BaseModel {

    /**
     * Gets the account collection already taken out of the response envelope, not the envelope
     * itself.
     */
    public interface CustomerProductsMDCListener {
        void onGetCustomerProductsMDCSuccess(CoreProductCollection result);

        void onGetCustomerProductsMDCFailed(String error, ErrorObj errorObj);
    }

    public interface PreProcessMDCListener {
        void onPreProcessMDCSuccess(ResponseObjectResult<PreProcessMDCResponse> result);

        void onPreProcessMDCFailed(String error, ErrorObj errorObj);
    }

    public interface ConfirmMDCListener {
        void onConfirmMDCSuccess(ResponseObjectResult<ConfirmMDCResponse> result);

        void onConfirmMDCFailed(String error, ErrorObj errorObj);
    }

    public void getMDCAccounts(int taskId, CustomerProductsMDCListener listener) {
        BaseModelInterface<ResponseObjectResult<CoreProductCollection>> callback = new BaseModelInterface<ResponseObjectResult<CoreProductCollection>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<CoreProductCollection>> call, Response<ResponseObjectResult<CoreProductCollection>> response) {
                // The envelope is unwrapped here, so a missing body reaches the listener as a null
                // collection rather than as an exception.
                listener.onGetCustomerProductsMDCSuccess(response.body() != null ? response.body().getResult() : null);
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onGetCustomerProductsMDCFailed(error, errorObj);
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ChequeDepositMDCInterface.class,
                api -> executeTask(taskId, api.getMDCAccounts(), callback));
    }

    public void preProcessMDC(int taskId, PreProcessMDCRequest request, PreProcessMDCListener listener) {
        BaseModelInterface<ResponseObjectResult<PreProcessMDCResponse>> callback = new BaseModelInterface<ResponseObjectResult<PreProcessMDCResponse>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<PreProcessMDCResponse>> call, Response<ResponseObjectResult<PreProcessMDCResponse>> response) {
                // Unlike the accounts call, the whole envelope is passed on and may be null; the
                // listener reads the result out of it.
                listener.onPreProcessMDCSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onPreProcessMDCFailed(error, errorObj);
            }
        };

        // The request object is sent as the call body unchanged, and taskId is handed to
        // executeTask; the presenters each pass a fixed id for their call.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ChequeDepositMDCInterface.class,
                api -> executeTask(taskId, api.preProcessMDC(request), callback));
    }

    public void confirmMDC(int taskId, ConfirmMDCRequest request, ConfirmMDCListener listener) {
        BaseModelInterface<ResponseObjectResult<ConfirmMDCResponse>> callback = new BaseModelInterface<ResponseObjectResult<ConfirmMDCResponse>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ConfirmMDCResponse>> call, Response<ResponseObjectResult<ConfirmMDCResponse>> response) {
                listener.onConfirmMDCSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onConfirmMDCFailed(error, errorObj);
            }
        };

        // Same pattern as the pre-process: a fresh service lookup per call, with the outcome
        // delivered only through the listener.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ChequeDepositMDCInterface.class,
                api -> executeTask(taskId, api.confirmMDC(request), callback));
    }
}
