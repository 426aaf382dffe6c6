/*
 * Issues three open banking requests: consent status, the bank connection URL and inserting a user
 * consent. Each reply goes to a callback object built for that call around this model. Each method
 * builds its request from the input and merges the input's custom headers. It then waits inside
 * createWithCallback for NetworkService to supply an api, and only then creates and executes the
 * Retrofit call under the input's component tag. Each constructor fills one of the three public
 * listener fields and leaves the other two null unless a caller assigns them directly.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.openBanking.GetConsentStatusInput;
import com.obledor.android.core.model.input.openBanking.GetUrlOpenBankingInput;
import com.obledor.android.core.model.input.openBanking.InsertUserConsentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetConsentStatus;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetUrlOpenBanking;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestInsertUserConsent;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class OpenBankingModel extends BaseModel {

	/**
	 * These fields are public and non-final, so callers can set or swap listeners after
	 * construction.
	 */
	public ConsentStatusListener consentStatusListener;
	public UrlOpenBankingListener urlOpenBankingListener;
	public InsertUserConsentListener insertUserConsentListener;

	public interface ConsentStatusListener {

		void onGetConsentStatusSuccess(Response<ResponseGetConsentStatus> response);

		void onGetConsentStatusFailed(String message, ErrorObj errorObj);
	}

	public interface UrlOpenBankingListener {

		void onGetUrlOpenBankingSuccess(Response<ResponseGetUrlOpenBanking> response);

		void onGetUrlOpenBankingFailed(String message, ErrorObj errorObj);
	}

	public interface InsertUserConsentListener {

		void onInsertUserConsentSuccess(Response<ResponseGeneric> response);

		void onInsertUserConsentFailed(String message, ErrorObj errorObj);
	}

	/**
	 * Sets only the consent status listener; the URL and insert-consent listeners stay null.
	 */
	public OpenBankingModel(ConsentStatusListener consentStatusListener) {
		this.consentStatusListener = consentStatusListener;
	}

	public OpenBankingModel(UrlOpenBankingListener urlOpenBankingListener) {
		this.urlOpenBankingListener = urlOpenBankingListener;
	}

	public OpenBankingModel(InsertUserConsentListener insertUserConsentListener) {
		this.insertUserConsentListener = insertUserConsentListener;
	}

	public void getConsentStatus(final GetConsentStatusInput input) {

		// A new callback is built on every call and captured by the lambda, so overlapping
		// requests each keep their own callback.
		final ConsentStatusCallback callback = new ConsentStatusCallback(this);
		final RequestGetConsentStatus requestGetConsentStatusObject = new RequestGetConsentStatus(input.getExtendedProperties(),
				input.getToken(), input.getConsentId(), input.getBankId(), input.getBankName());
		// No caller base map is given here, only the input's own custom headers, unlike the
		// transfer and term deposit models.
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());

		// The Retrofit call is created only once the service hands over the api. This model passes
		// false as the flag, while the payment entities requests pass true.
		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, false, api -> {

			Call<ResponseGetConsentStatus> task = api.fetchConsentStatus(requestGetConsentStatusObject);
			executeTask(input.getComponentTag(), task, callback);
		});
	}

	public void getUrlOpenBanking(final GetUrlOpenBankingInput input) {

		final OpenBankingUrlCallback callback = new OpenBankingUrlCallback(this);
		// The request also carries the current header language and the session's open banking
		// redirect callback URL, both read when this method runs, not when the call is sent.
		final RequestGetUrlOpenBanking requestGetUrlOpenBankingObject = new RequestGetUrlOpenBanking(input.getExtendedProperties(),
				input.getBankId(), input.getBankName(), input.getCorporationId(), NetworkService.getHeaderLanguage(),
				SessionInformation.getSingleton().getOpenBankRedirectCallbackUrl());
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());

		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, false, api -> {

			Call<ResponseGetUrlOpenBanking> task = api.fetchOpenBankingUrl(requestGetUrlOpenBankingObject);
			executeTask(input.getComponentTag(), task, callback);
		});
	}

	public void insertUserConsent(final InsertUserConsentInput input) {

		final InsertUserConsentCallback callback = new InsertUserConsentCallback(this);
		final RequestInsertUserConsent requestInsertUserConsentObject = new RequestInsertUserConsent(input.getExtendedProperties(),
				input.getConsentId(), input.getBankId(), input.getBankName());
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());

		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, false, api -> {

			Call<ResponseGeneric> task = api.insertUserConsent(requestInsertUserConsentObject);
			executeTask(input.getComponentTag(), task, callback);
		});
	}
}
