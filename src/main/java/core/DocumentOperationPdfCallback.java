/*
 * Hands the PDF generation outcome for a document operation to the owning PdfModel's
 * operationListener; the success response carries the Base64 payload type and is passed on whole.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

public final class DocumentOperationPdfCallback implements BaseModel.BaseModelInterface<ResponseBase64> {

    public final PdfModel owner;

    public DocumentOperationPdfCallback(PdfModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.operationListener.onGenerateDocumentOperationPdfFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
        // The body is neither decoded nor checked here; the listener gets the raw response.
        owner.operationListener.onGenerateDocumentOperationPdfSuccess(response);
    }
}
