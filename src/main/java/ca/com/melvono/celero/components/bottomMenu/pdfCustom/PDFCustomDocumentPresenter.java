/*
 * Drives one document request. It shows loading, then creates a fresh model with itself as
 * listener. On either outcome it hides loading before passing the error, or the response body, to
 * the view state.
 */
package ca.com.melvono.celero.components.bottomMenu.pdfCustom;

import ca.com.melvono.celero.objects.pdfCustom.PDFDocumentTransactionsObject;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PDFCustomDocumentPresenter extends BasePresenter<PDFCustomDocumentsView> implements PDFCustomDocumentModel.PDFCustomDocumentModelResponse {

  public void generateDocumentPDF(PDFDocumentTransactionsObject pdfInput) {
    getViewState().showLoading();
    // A new model is made for each call, and each one holds this presenter as its listener.
    PDFCustomDocumentModel mode = new PDFCustomDocumentModel(this);
    mode.generateDocumentTransactionsPdf(pdfInput);
  }

  @Override
  public void onGenerateDocumentDetailsPdfFailed(String tag, ErrorObj errorObj) {
    getViewState().hideLoading();
    getViewState().onGenerateDocumentDetailsPdfFailed(tag, errorObj);
  }

  @Override
  public void onGenerateDocumentDetailsPdfSuccess(Response<ResponseBase64>  response) {
    getViewState().hideLoading();
    // Only the body is passed on. Retrofit's body() is null for a non-successful response, and
    // that null would reach the view.
    getViewState().onGenerateDocumentDetailsPdfSuccess(response.body());
  }


}
