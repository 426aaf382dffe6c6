/*
 * Presenter for the void-cheque PDF request. generateVoidChequePDF shows loading and starts a new
 * model with this presenter as its listener. The model's success or failure callback then returns
 * here, updates the loading indicator and forwards the result to the view state. A fresh model is
 * made for each request, so no request data is kept between calls.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp;

import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.objects.GenerateVoidChequePDFRequest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Response;

public class GenerateVoidChequePDFPresenter extends BasePresenter<GenerateVoidChequePDFView> implements GenerateVoidChequePDFModel.GenerateVoidChequePDFModelResponse {

    public void generateVoidChequePDF(int componentTag, GenerateVoidChequePDFRequest generateVoidChequePDFRequest) {
        getViewState().showLoading();
        new GenerateVoidChequePDFModel(this).generateDocumentTransactionsPdf(componentTag, generateVoidChequePDFRequest);
    }

    @Override
    public void onGenerateVoidChequePDFSuccess(int typeRequest, Response<ResponseBase64> response) {
        // hideLoading is skipped while BaseModel still reports pending tasks for this tag, and the
        // failure path below uses the same check.
        if (!BaseModel.existPendingTasks(typeRequest)) {
            getViewState().hideLoading();
        }
        // Only the body is forwarded; Retrofit's body() is null for a non-2xx response, and the
        // view receives that null as is.
        getViewState().onGenerateVoidChequePDFSuccess(typeRequest, response.body());
    }

    @Override
    public void onGenerateVoidChequePDFFailed(int typeRequest, String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(typeRequest)) {
            getViewState().hideLoading();
        }
        getViewState().onGenerateVoidChequePDFFailed(typeRequest, message, error);
    }
}
