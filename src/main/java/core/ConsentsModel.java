/*
 * Sends the consent requests: list the user's consents, fetch consents for an area, and insert or
 * update consents with an attached document. Each constructor sets only one of the four listener
 * fields and leaves the other three null. Which requests can report back therefore depends on the
 * constructor used. Every request method builds its body, picks a callback bound to this model,
 * merges the input's custom headers, and creates the Retrofit call inside the NetworkService
 * lambda before passing it to executeTask.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.consents.RequestConsents;
import com.obledor.android.core.model.network.request.consents.RequestManageConsents;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

public final class ConsentsModel extends BaseModel {

	/**
	 * These fields are public and not final; only the one matching the constructor used is set.
	 */
	public GetConsentsListener getConsentsListener;
	public GetUserConsentsListener getUserConsentsListener;
	public InsertConsentsListener insertConsentsListener;
	public UpdateConsentsListener updateConsentsListener;

	/**
	 * There are four overloads, one per listener type, so passing a bare null literal does not
	 * compile without a cast.
	 */
	public ConsentsModel(GetConsentsListener getConsentsListener) {
		this.getConsentsListener = getConsentsListener;
	}

	public ConsentsModel(GetUserConsentsListener getUserConsentsListener) {
		this.getUserConsentsListener = getUserConsentsListener;
	}

	public ConsentsModel(InsertConsentsListener insertConsentsListener) {
		this.insertConsentsListener = insertConsentsListener;
	}

	public ConsentsModel(UpdateConsentsListener updateConsentsListener) {
		this.updateConsentsListener = updateConsentsListener;
	}


	/**
	 * Reads only the extended properties, the custom headers and the component tag, so any
	 * BaseInput works; fetchUserConsents is sent an empty request.
	 */
	public void getConsentsList(BaseInput input) {
		// Uses UserConsentsCallback rather than the ConsentsCallback that getConsents uses, even
		// though both return ResponseConsents.
		BaseModelInterface bmi = new UserConsentsCallback(this);

		RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseConsents> call = api.fetchUserConsents(requestEmpty);
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * Sends the input's default area together with the extended properties.
	 */
	public void getConsents(GetConsentsInput input) {
		BaseModelInterface bmi = new ConsentsCallback(this);

		RequestConsents requestConsents = new RequestConsents(input.getExtendedProperties(), input.getDefaultArea());

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			// The login state is read inside the lambda, when the call is built, not when
			// getConsents is invoked.
			retrofit2.Call<ResponseConsents> call;
			// logged-in and anonymous users use different endpoints
			if (SessionInformation.getSingleton().isUserLogged()) {
				call = api.fetchConsents(requestConsents);
			} else {
				call = api.fetchPublicConsents(requestConsents);
			}
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * The body takes the consents, the file name, the document both as raw data and as a Base64
	 * string, and its content type. InsertConsentsCallback reports to insertConsentsListener, so
	 * this model must have been built with an InsertConsentsListener.
	 */
	public void insertConsents(ManageConsentsInput input) {
		BaseModelInterface bmi = new InsertConsentsCallback(this);

		RequestManageConsents requestInsertConsents = new RequestManageConsents(input.getExtendedProperties(),
				input.getConsents(),
				input.getFileName(),
				input.getDocumentData(),
				input.getDocumentDataBase64String(),
				input.getContentType());

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseGeneric> call = api.insertConsent(requestInsertConsents);
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * Builds the same body as insertConsents but sends it to updateConsent, using
	 * UpdateConsentsCallback.
	 */
	public void updateConsents(ManageConsentsInput input) {
		BaseModelInterface bmi = new UpdateConsentsCallback(this);

		RequestManageConsents requestInsertConsents = new RequestManageConsents(input.getExtendedProperties(),
				input.getConsents(),
				input.getFileName(),
				input.getDocumentData(),
				input.getDocumentDataBase64String(),
				input.getContentType());

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseGeneric> call = api.updateConsent(requestInsertConsents);
			executeTask(input.getComponentTag(), call, bmi);
		});
	}


	/**
	 * Both get-consents listeners receive ResponseConsents, while the insert and update listeners
	 * receive ResponseGeneric.
	 */
	public interface GetConsentsListener {
		void onGetConsentsSuccess(retrofit2.Response<ResponseConsents> response);

		void onGetConsentsFailed(String methodType, ErrorObj errorObj);
	}

	public interface GetUserConsentsListener {
		void onGetUserConsentsSuccess(retrofit2.Response<ResponseConsents> response);

		void onGetUserConsentsFailed(String methodType, ErrorObj errorObj);
	}

	public interface InsertConsentsListener {
		void onInsertConsentsSuccess(retrofit2.Response<ResponseGeneric> response);

		void onInsertConsentsFailed(String methodType, ErrorObj errorObj);
	}

	public interface UpdateConsentsListener {
		void onUpdateConsentsSuccess(retrofit2.Response<ResponseGeneric> response);

		void onUpdateConsentsFailed(String methodType, ErrorObj errorObj);
	}


}
