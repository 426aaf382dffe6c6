/*
 * Relays the result of a document-details PDF request, typed as a Base64 response, to the
 * detailsListener of a PdfModel.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

public final class GenerateDocumentDetailsPdfCallback implements BaseModel.BaseModelInterface<ResponseBase64> {
	public final PdfModel model;

	public GenerateDocumentDetailsPdfCallback(final PdfModel model){
		this.model = model;
	}

	/**
	 * Forwards the failure message and error object without inspecting them.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.detailsListener.onGenerateDocumentDetailsPdfFailed(message, errorObj);
	}

	/**
	 * The whole Response goes to the listener; no Base64 decoding is done here.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseBase64> caller, final Response<ResponseBase64> response) {
		model.detailsListener.onGenerateDocumentDetailsPdfSuccess(response);
	}
}
