/*
 * Turns three kinds of PDF request (document details, transactions and operation) into calls on a
 * PdfModel and relays the model's answers to the view. Each generate method first rejects a null
 * input, then stores the input's component tag. It builds a new PdfModel with this presenter as
 * all three listeners, shows loading unless tasks are already pending for that tag, and starts the
 * request. The matching success or failure callback hides loading under the same pending-task
 * check and forwards the response body or the error. Two further methods drop cached responses for
 * fixed endpoint paths.
 */
package com.obledor.android.core.features.presenters.pdf;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.pdf.PDFDocumentsView;
import com.obledor.android.core.model.input.pdf.PDFDocumentDetailsInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import core.PdfModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PDFDocumentsPresenter<T extends PDFDocumentsView> extends BasePresenter<T> implements PdfModel.DetailsPdfListener, PdfModel.TransactionsPdfListener, PdfModel.DocumentOperationPdfListener {

    /**
     * Tag of the most recent request. Every generate method sets it and every callback reads it to
     * decide whether to hide loading. All three flows share this field, so starting a second
     * request before the first answers makes the first request's callbacks check the second
     * request's tag.
     */
    private Integer componentTag;
    /**
     * Replaced by a new model on each generate call, so only the latest model is held here. The
     * presenter passes itself as the details, transactions and operation listener.
     */
    private PdfModel pdfModel;


    public void generateDocumentDetailsPdf(PDFDocumentDetailsInput input){
        // A null input fails at once through the view's failure callback. The model is never built
        // and loading is never shown, so nothing needs hiding on this path.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentDetailsPdfFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        pdfModel = new PdfModel(this, this, this);
        // showLoading is skipped when the component already has pending tasks for this tag, so
        // overlapping work on one component does not call showLoading again.
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        pdfModel.generateDetailsPdf(input);
    }

    @Override
    public void onGenerateDocumentDetailsPdfSuccess(Response<ResponseBase64> response) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        // A null response still reaches the view as a null body, so the view's success handler
        // must accept null as well as a real ResponseBase64.
        if (response != null) {
            getViewState().onGenerateDocumentDetailsPdfSuccess(response.body());
        }
        else {
            getViewState().onGenerateDocumentDetailsPdfSuccess(null);
        }
    }

    @Override
    public void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGenerateDocumentDetailsPdfFailed(message, errorObj);
    }


    public void generateDocumentTransactionsPdf(PDFDocumentTransactionsInput input){
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentTransactionsPdfFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        pdfModel = new PdfModel(this, this, this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        pdfModel.generateTransactionsPdf(input);
    }

    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(Response<ResponseBase64> response) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        if (response != null) {
            getViewState().onGenerateDocumentTransactionsPdfSuccess(response.body());
        }
        else {
            getViewState().onGenerateDocumentTransactionsPdfSuccess(null);
        }
    }

    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGenerateDocumentTransactionsPdfFailed(message, errorObj);
    }


    public void generateDocumentOperationPdf(PDFDocumentOperationInput input){
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentOperationPdfFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        pdfModel = new PdfModel(this, this, this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        pdfModel.generateOperationPdf(input);
    }

    @Override
    public void onGenerateDocumentOperationPdfSuccess(Response<ResponseBase64> response) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        if (response != null) {
            getViewState().onGenerateDocumentOperationPdfSuccess(response.body());
        }
        else {
            getViewState().onGenerateDocumentOperationPdfSuccess(null);
        }
    }

    @Override
    public void onGenerateDocumentOperationPdfFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGenerateDocumentOperationPdfFailed(message, errorObj);
    }

    /**
     * Each cache method passes a fixed endpoint path to NetworkService.cleanResponseFromCache. The
     * string must match the path under which the network layer cached the response.
     */
    public void cleanCacheGenerateDocument(){
        NetworkService.cleanResponseFromCache("private/documents/generateDocument");
    }

    public void cleanCacheStatementsPdf() {
        NetworkService.cleanResponseFromCache("private/documents/generateStatementsDocumentPDF");
    }
}
