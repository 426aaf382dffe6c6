/*
 * Fetches void cheque details for one request over the network and reports the outcome through a
 * listener. getVoidChequeDetails wraps the listener in a BaseModelInterface, asks NetworkService
 * for a DownloadVoidChequeInterface service, builds the Retrofit call inside that callback and
 * hands it to executeTask with the caller's task id. The task id travels unchanged into both the
 * failure and the success callback, so a caller running several requests can tell their results
 * apart.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsRequest;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class VoidChequeDetailsModel extends BaseModel {

    public void getVoidChequeDetails(Integer taskId, VoidChequeDetailsRequest voidChequeDetailsRequest,
                             GetVoidChequeDetailsModelListener getVoidChequeDetailsModelListener) {

        // Adapts the base model's callbacks to GetVoidChequeDetailsModelListener, capturing taskId
        // and the listener for use when the task finishes.
        BaseModelInterface<ResponseObjectResult<VoidChequeDetailsResponse>> bmi = new BaseModelInterface<ResponseObjectResult<VoidChequeDetailsResponse>>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                getVoidChequeDetailsModelListener.onGetVoidChequeDetailsFailed(taskId, message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<VoidChequeDetailsResponse>> call, Response<ResponseObjectResult<VoidChequeDetailsResponse>> response) {
                // Only the parsed body is forwarded; the call and the raw response, with its
                // status and headers, are dropped.
                getVoidChequeDetailsModelListener.onGetVoidChequeDetailsSuccess(taskId, response.body());
            }
        };


        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.DownloadVoidChequeInterface.class, dvci -> {
            Call<ResponseObjectResult<VoidChequeDetailsResponse>> call = dvci.getVoidChequeDetails(voidChequeDetailsRequest);
            // The call is built and run only when the service callback fires, not by the time this
            // method returns.
            executeTask(taskId, call, bmi);
        });
    }

    public interface GetVoidChequeDetailsModelListener {
        void onGetVoidChequeDetailsFailed(int taskId, String message, ErrorObj error);
        void onGetVoidChequeDetailsSuccess(int taskId,  ResponseObjectResult<VoidChequeDetailsResponse> response);
    }

}
