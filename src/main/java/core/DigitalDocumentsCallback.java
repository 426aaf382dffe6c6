/*
 * Adapts the base model's result interface for the digital documents request onto a documents
 * model, so each success or failure becomes one call on its documents listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the digital documents result to the model's documents listener, read when the result
 * arrives.
 */
public final class DigitalDocumentsCallback implements BaseModel.BaseModelInterface<ResponseDigitalDocuments> {

	/**
	 * The model's documentsListener is dereferenced without a null check on both paths.
	 */
	public final DigitalDocumentsModel model;

	public DigitalDocumentsCallback(DigitalDocumentsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.documentsListener.onGetDigitalDocumentsFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseDigitalDocuments> call, Response<ResponseDigitalDocuments> response) {
		// The Retrofit response is passed whole, so the body may still be null here.
		model.documentsListener.onGetDigitalDocumentsSuccess(response);
	}
}
