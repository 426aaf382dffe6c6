/*
 * Requests a statements document over the network and reports the outcome to one listener given at
 * construction. generateDocumentTransactionsPdf first builds a callback that forwards failure and
 * success to that listener. It then asks NetworkService for a service of the
 * GenerateStatementsDocument type. Once the service is handed to the lambda, the call is built
 * from the input and run through BaseModel.executeTask with that callback.
 */
package ca.com.melvono.celero.components.bottomMenu.pdfCustom;

import ca.com.melvono.celero.objects.pdfCustom.PDFDocumentTransactionsObject;
import ca.com.melvono.celero.objects.pdfCustom.PDFInput;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

public class PDFCustomDocumentModel extends BaseModel {

  /**
   * Public and set by the constructor. Both outcomes are forwarded to it, so it must be non-null
   * by the time a response arrives.
   */
  public PDFCustomDocumentModelResponse pdfCustomDocumentModelResponse;

  public PDFCustomDocumentModel(PDFCustomDocumentModelResponse pdfCustomDocumentModelResponse) {
    this.pdfCustomDocumentModelResponse = pdfCustomDocumentModelResponse;
  }

  public void generateDocumentTransactionsPdf(PDFDocumentTransactionsObject pdfInput) {
    // On failure the tag and error are passed through. On success the whole Retrofit response is
    // passed on, with its body left unread here.
    BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<ResponseBase64>() {
      @Override
      public void onTaskFailed(String tag, ErrorObj errorObj) {
        pdfCustomDocumentModelResponse.onGenerateDocumentDetailsPdfFailed(tag, errorObj);
      }

      @Override
      public void onTaskSuccess(Call<ResponseBase64> request, Response<ResponseBase64> response) {
        pdfCustomDocumentModelResponse.onGenerateDocumentDetailsPdfSuccess(response);
      }
    };

    // The service arrives through the lambda rather than as a return value, so the call can only
    // be built inside it.
    NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.GenerateStatementsDocument.class,
            serviceInterface -> {
              Call<ResponseBase64> servicePDF = serviceInterface.generateStatementsDocument(pdfInput);
              // The task key is the hash code of the PDFInput class object, not of the argument,
              // so every request made here uses the same key.
              executeTask(PDFInput.class.hashCode(), servicePDF, baseModelInterface);
            });
  }

  public interface PDFCustomDocumentModelResponse {

    void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj errorObj);
    void onGenerateDocumentDetailsPdfSuccess(Response<ResponseBase64> response);
  }


}
