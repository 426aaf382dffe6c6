/*
 * Requests three kinds of PDF from the server, each returned as a ResponseBase64: a generic proof
 * built from detail elements, an operation document, and a transactions statement. Each generate
 * method builds its request and headers, creates a new callback bound to this model and stores it
 * in a field. It then runs the call through executeTask inside createWithCallback.
 * PdfTransactionsCallback, for example, reads transactionsListener from this model to deliver the
 * result.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.pdf.PDFDocumentDetailsInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.pdf.RequestDetailsPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentOperationPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentTransactionsPdf;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class PdfModel extends BaseModel {

    public final DetailsPdfListener detailsListener;
    /**
     * Replaced on every generateDetailsPdf call, and the lambda reads the field when it runs; if a
     * second call happens first, the lambda uses the newer callback.
     */
    public GenerateDocumentDetailsPdfCallback detailsCallback;

    public final DocumentOperationPdfListener operationListener;
    public DocumentOperationPdfCallback operationCallback;

    public final TransactionsPdfListener transactionsListener;
    public PdfTransactionsCallback transactionsCallback;

    /**
     * The three listeners are fixed here, while the callback fields are public, mutable and filled
     * in only by the generate methods.
     */
    public PdfModel(DocumentOperationPdfListener operationListener, TransactionsPdfListener transactionsListener, DetailsPdfListener detailsListener) {
        this.operationListener = operationListener;
        this.transactionsListener = transactionsListener;
        this.detailsListener = detailsListener;
    }

    public void generateDetailsPdf(final PDFDocumentDetailsInput input) {
        detailsCallback = new GenerateDocumentDetailsPdfCallback(PdfModel.this);
        // The format "pdf" and the template "GenericProof" are fixed; the print id, operation
        // number, title and elements come from the input.
        RequestDetailsPdf request = new RequestDetailsPdf(input.getExtendedProperties(), "pdf", "GenericProof", input.getPrintId(), input.getOperationNumber(), input.getTitle(), input.getElements());
        HashMap<String, String> requestHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // Passes true as the flag, as generateTransactionsPdf does, while generateOperationPdf
        // passes false.
        NetworkService.getInstance().createWithCallback(requestHeaders, true, API -> {
            Call<ResponseBase64> call = API.generateDocumentPdf(request);
            executeTask(input.getComponentTag(), call, detailsCallback);
        });
    }

    public void generateOperationPdf(final PDFDocumentOperationInput input) {
        operationCallback = new DocumentOperationPdfCallback(PdfModel.this);
        // Apart from the extended properties, only the operation id and the subject name are sent.
        RequestDocumentOperationPdf request = new RequestDocumentOperationPdf(input.getExtendedProperties(), input.getOperationId(), input.getSubjectName());
        HashMap<String, String> requestHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeaders, false, API -> {
            Call<ResponseBase64> call = API.generateOperationPdf(request);
            executeTask(input.getComponentTag(), call, operationCallback);
        });
    }

    public void generateTransactionsPdf(PDFDocumentTransactionsInput input) {
        transactionsCallback = new PdfTransactionsCallback(PdfModel.this);
        // The title, the type and the input's own nested input value are forwarded as given.
        RequestDocumentTransactionsPdf request = new RequestDocumentTransactionsPdf(input.getExtendedProperties(), input.getTitle(), input.getType(), input.getInput());
        HashMap<String, String> requestHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeaders, true, API -> {
            Call<ResponseBase64> call = API.generateStatementsPdf(request);
            executeTask(input.getComponentTag(), call, transactionsCallback);
        });
    }

    /**
     * Each listener pairs a success call that gets the raw Response with a failure call that gets
     * a message and an ErrorObj.
     */
    public interface DetailsPdfListener {
        void onGenerateDocumentDetailsPdfSuccess(final Response<ResponseBase64> response);

        void onGenerateDocumentDetailsPdfFailed(String errorMessage, final ErrorObj errorObj);
    }

    public interface DocumentOperationPdfListener {
        void onGenerateDocumentOperationPdfSuccess(Response<ResponseBase64> response);

        void onGenerateDocumentOperationPdfFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface TransactionsPdfListener {
        void onGenerateDocumentTransactionsPdfSuccess(Response<ResponseBase64> response);

        void onGenerateDocumentTransactionsPdfFailed(String errorMessage, ErrorObj errorObj);
    }
}
