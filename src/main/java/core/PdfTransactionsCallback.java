/*
 * Relays the outcome of a transactions PDF request to the transactionsListener held by a PdfModel.
 * PdfModel.generateTransactionsPdf creates a new instance for each request.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

public final class PdfTransactionsCallback implements BaseModel.BaseModelInterface<ResponseBase64> {
    public final PdfModel model;

    public PdfTransactionsCallback(PdfModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.transactionsListener.onGenerateDocumentTransactionsPdfFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
        // The full Response, whose body is a ResponseBase64, is handed over unchanged; the Call
        // argument is not used.
        model.transactionsListener.onGenerateDocumentTransactionsPdfSuccess(response);
    }
}
