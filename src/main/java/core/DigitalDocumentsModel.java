/*
 * Requests digital documents, their types and a printable document, and reports each result to one
 * of three listeners passed to the single constructor. Every request method builds the request
 * body from the input and derives headers from the input's custom extra headers. It then obtains
 * an API client from NetworkService through createWithCallback, creates the Retrofit call, and
 * passes it to executeTask with the component tag and a callback object bound to this model. For
 * the list and print requests, the customer id comes from the session singleton rather than the
 * input.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.digitalDocuments.DigitalDocumentsInput;
import com.obledor.android.core.model.input.digitalDocuments.PrintDigitalDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDigitalDocuments;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDocumentPrint;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class DigitalDocumentsModel extends BaseModel{

	/**
	 * All three listeners are set together in the constructor, so one instance serves all three
	 * requests.
	 */
	public final PrintDigitalDocumentListener printListener;
	public final DigitalDocumentsListener documentsListener;
	public final DigitalDocumentTypesListener documentTypesListener;

	public DigitalDocumentsModel(DigitalDocumentsListener documentsListener, DigitalDocumentTypesListener typesListener, PrintDigitalDocumentListener printListener) {
		this.documentsListener = documentsListener;
		this.documentTypesListener = typesListener;
		this.printListener = printListener;
	}

	public interface PrintDigitalDocumentListener {
		void onPrintDigitalDocumentSuccess(Response<ResponseDocumentPrint> result);

		void onPrintDigitalDocumentFailed(String message, ErrorObj error);
	}

	public interface DigitalDocumentsListener {
		void onGetDigitalDocumentsSuccess(Response<ResponseDigitalDocuments> response);

		void onGetDigitalDocumentsFailed(String message, ErrorObj error);
	}

	public interface DigitalDocumentTypesListener {
		void onDigitalDocumentTypesSuccess(Response<ResponseDigitalDocumentTypes> response);

		void onDigitalDocumentTypesFailed(String message, ErrorObj error);
	}

	/**
	 * The request combines type, date range and paging from the input. This method passes false to
	 * createWithCallback, while the other two methods pass true.
	 */
	public void getDigitalDocuments(final DigitalDocumentsInput digitalDocumentsParams) {
		BaseModelInterface<ResponseDigitalDocuments> callback = new DigitalDocumentsCallback(this);
		// The customer id is read when the request is built, so the value sent is the one in the
		// session at call time.
		RequestDigitalDocuments params = new RequestDigitalDocuments(digitalDocumentsParams.getExtendedProperties(), digitalDocumentsParams.getType(), SessionInformation.getSingleton().getCustomerId(), digitalDocumentsParams.getDateFrom(), digitalDocumentsParams.getDateTo(), digitalDocumentsParams.getPageIndex(), digitalDocumentsParams.getPageSize());

		HashMap<String, String> headers = mergeMaps(null, digitalDocumentsParams.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, false, api -> {
			final Call<ResponseDigitalDocuments> call = api.fetchDigitalDocuments(params);

			executeTask(digitalDocumentsParams.getComponentTag(),call, callback);
		});
	}

	/**
	 * Only the input's extended properties go into the body; the component tag goes to executeTask
	 * exactly as the input returns it.
	 */
	public void getDocumentTypes(final BaseInput baseInput){
		BaseModelInterface<ResponseDigitalDocumentTypes> callback = new DigitalDocumentTypesCallback(this);
		RequestEmpty params = new RequestEmpty(baseInput.getExtendedProperties());

		HashMap<String, String> headers = mergeMaps(null, baseInput.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, true, api -> {
			final Call<ResponseDigitalDocumentTypes> call = api.fetchDigitalDocumentTypes(params);

			executeTask(baseInput.getComponentTag(), call, callback);
		});
	}

	public void printDigitalDocument(final PrintDigitalDocumentInput printDigitalDocumentParams) {
		BaseModelInterface<ResponseDocumentPrint> callback = new PrintDigitalDocumentCallback(this);
		// The print request identifies the document by the name, date and type from the input,
		// together with the session customer id.
		RequestDocumentPrint params = new RequestDocumentPrint(printDigitalDocumentParams.getExtendedProperties(), printDigitalDocumentParams.getDigitalDocumentName(), printDigitalDocumentParams.getDigitalDocumentDate(), printDigitalDocumentParams.getDigitalDocumentType(), SessionInformation.getSingleton().getCustomerId());

		HashMap<String, String> headers = mergeMaps(null, printDigitalDocumentParams.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, true, api -> {
			final Call<ResponseDocumentPrint> call = api.printDocument(params);

			executeTask(printDigitalDocumentParams.getComponentTag(), call, callback);
		});
	}
}
