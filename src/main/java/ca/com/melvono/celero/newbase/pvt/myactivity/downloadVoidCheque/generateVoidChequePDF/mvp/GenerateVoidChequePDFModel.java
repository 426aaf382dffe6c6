/*
 * Requests a void-cheque PDF from the network layer and passes the outcome to one listener
 * supplied at construction. generateDocumentTransactionsPdf builds a BaseModelInterface callback
 * and gets the DownloadVoidChequeInterface service through NetworkService. It then hands the
 * service's generateVoidChequePDF call and that callback to executeTask, and whichever callback
 * method fires is forwarded to the listener along with the caller's tag.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp;

import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.objects.GenerateVoidChequePDFRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

public class GenerateVoidChequePDFModel extends BaseModel {

    /**
     * The callbacks read this field when they fire, not when the request starts, so assigning a
     * new listener before the result arrives redirects that result.
     */
    public GenerateVoidChequePDFModel.GenerateVoidChequePDFModelResponse generateVoidChequePDFModelResponse;

    public GenerateVoidChequePDFModel(GenerateVoidChequePDFModel.GenerateVoidChequePDFModelResponse generateVoidChequePDFModelResponse) {
        this.generateVoidChequePDFModelResponse = generateVoidChequePDFModelResponse;
    }

    public interface GenerateVoidChequePDFModelResponse {
        void onGenerateVoidChequePDFSuccess(int typeRequest, Response<ResponseBase64> response);
        void onGenerateVoidChequePDFFailed(int typeRequest, String message, ErrorObj error);
    }

    public void generateDocumentTransactionsPdf(final int componentTag, GenerateVoidChequePDFRequest request) {
        // Both branches pass componentTag back unchanged, so the listener can tell apart
        // concurrent requests by their tag.
        BaseModelInterface<ResponseBase64> bmi = new BaseModelInterface<ResponseBase64>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                generateVoidChequePDFModelResponse.onGenerateVoidChequePDFFailed(componentTag, errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
                generateVoidChequePDFModelResponse.onGenerateVoidChequePDFSuccess(componentTag, response);
            }
        };

        // componentTag is given to executeTask as well as to the callbacks, so the task and its
        // result carry the same tag.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.DownloadVoidChequeInterface.class, service -> executeTask(componentTag, service.generateVoidChequePDF(request), bmi));
    }
}
