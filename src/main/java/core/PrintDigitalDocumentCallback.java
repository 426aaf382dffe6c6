/*
 * Relays DigitalDocumentsModel's digital document print result to its printListener, unchanged on
 * both success and failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;

public final class PrintDigitalDocumentCallback implements BaseModel.BaseModelInterface<ResponseDocumentPrint> {

	public final DigitalDocumentsModel model;

	public PrintDigitalDocumentCallback(DigitalDocumentsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseDocumentPrint> call, retrofit2.Response<ResponseDocumentPrint> response) {
		// The print response is passed whole, and reading its body is left to printListener.
		model.printListener.onPrintDigitalDocumentSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.printListener.onPrintDigitalDocumentFailed(methodType, errorObj);
	}
}
