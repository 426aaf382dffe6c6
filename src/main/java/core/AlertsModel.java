/*
 * Issues the alert-related network requests: alert channels, active notifications, alert groups,
 * account subscriptions, and subscribing an account to notifications. Each public method does four
 * things. It builds a request body from its input, creates a callback object bound to this model,
 * and merges the input's custom headers. It then asks the NetworkService singleton for an API
 * instance through a lambda, where the Retrofit call is created and handed to executeTask with the
 * input's component tag. AlertsListener declares one success and one failure method for each of
 * these five requests.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.alerts.ActiveNotificationsInput;
import com.obledor.android.core.model.input.alerts.AlertGroupsInput;
import com.obledor.android.core.model.input.alerts.AlertSubscriptionsInput;
import com.obledor.android.core.model.input.alerts.SubscribeNotificationsAccountPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.alerts.RequestAlertSubscriptions;
import com.obledor.android.core.model.network.request.alerts.RequestSubscribeNotificationsAccount;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;

import java.io.Serializable;
import java.util.HashMap;

public final class AlertsModel extends BaseModel {

	/**
	 * Set once in the constructor and public, so any object holding this model can read it,
	 * including the callback objects each request builds with this.
	 */
	public final AlertsListener alertsListener;

	public AlertsModel(AlertsListener alertsListener) {
		this.alertsListener = alertsListener;
	}

	/**
	 * Reads only the extended properties, the custom headers and the component tag, so any
	 * BaseInput works. The body carries nothing but the extended properties, and the endpoint
	 * takes no other parameter.
	 */
	public void getAlertChannels(BaseInput input) {
		BaseModelInterface bmi = new GetAlertChannelsHandler(this);

		RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

		// Null is passed as the first map, so the input's custom headers are the only headers
		// given to the merge; every request method in this class starts the same way.
		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		// The Retrofit call is created and run inside the lambda given to createWithCallback,
		// which receives the API instance; false is the second argument in every request here.
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseAlertChannels> call = api.fetchAlertChannels(requestEmpty);
			// The input's component tag travels with the call, alongside the callback object
			// chosen at the top of the method.
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * Same path as getAlertChannels, but the endpoint also takes the type id of the input's source
	 * type. getSourceType() must not return null, since getTypeId() is called on its result.
	 */
	public void getActiveNotifications(ActiveNotificationsInput input) {
		BaseModelInterface bmi = new ActiveNotificationsCallback(this);

		RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseActiveNotifications> call = api.fetchActiveNotifications(input.getSourceType().getTypeId(), requestEmpty);
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * Same shape as getActiveNotifications, fetching alert groups for the source type id passed
	 * with the empty body.
	 */
	public void getAlertGroups(AlertGroupsInput input) {
		BaseModelInterface bmi = new AlertGroupsCallback(this);

		RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseAlertGroups> call = api.fetchAlertGroups(input.getSourceType().getTypeId(), requestEmpty);
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * The body is built from the input's filters (account number, contract id, active flag and
	 * source type id) plus the customer number. getFilters() and its getSourceId() are both
	 * dereferenced, so neither may be null.
	 */
	public void getAlertSubscriptions(AlertSubscriptionsInput input) {
		BaseModelInterface bmi = new AlertSubscriptionsCallback(this);

		// All filter values are read now, when the method is called, not later when the lambda
		// runs.
		RequestAlertSubscriptions requestEmpty = new RequestAlertSubscriptions(
				input.getExtendedProperties(),
				input.getFilters().getAccountNumber(),
				input.getFilters().getContractId(),
				input.getFilters().getActive(),
				input.getFilters().getSourceId().getTypeId(),
				input.getCustomerNumber());

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseAlertSubscriptions> call = api.fetchAlertSubscriptions(requestEmpty);
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * Subscribes an account to notifications. Every field of the body except the extended
	 * properties comes from alertAccountSubscription; the input supplies only the extended
	 * properties, the headers and the component tag.
	 */
	public void subscribeNotificationsAccount(SubscribeNotificationsAccountPresenterInput input, AlertAccountSubscription alertAccountSubscription) {
		BaseModelInterface bmi = new SubscribeNotificationsCallback(this);

		RequestSubscribeNotificationsAccount requestEmpty = new RequestSubscribeNotificationsAccount(
				input.getExtendedProperties(),
				alertAccountSubscription.getSourceId(),
				alertAccountSubscription.getCustomerNumber(),
				alertAccountSubscription.getAccountNumber(),
				alertAccountSubscription.getContractId(),
				alertAccountSubscription.getDateSubscription(),
				alertAccountSubscription.getActive(),
				alertAccountSubscription.getLanguage(),
				alertAccountSubscription.getSubscriptions()
		);

		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseSubscribeNotification> call = api.subscribeNotifications(requestEmpty);
			executeTask(input.getComponentTag(), call, bmi);
		});
	}

	/**
	 * Each of the five requests gets a success method taking the full Retrofit response and a
	 * failure method taking a method type string and an ErrorObj. Because the interface extends
	 * Serializable, every implementation is Serializable by type.
	 */
	public interface AlertsListener extends Serializable {

		/**
		 * Receives the full Retrofit response, with its status and a body that may be null.
		 */
		void onGetAlertChannelsSuccess(retrofit2.Response<ResponseAlertChannels> response);

		void onGetAlertChannelsFailed(String methodType, ErrorObj errorObj);

		void onGetActiveNotificationsSuccess(retrofit2.Response<ResponseActiveNotifications> response);

		void onGetActiveNotificationsFailed(String methodType, ErrorObj errorObj);

		void onGetAlertGroupsSuccess(retrofit2.Response<ResponseAlertGroups> response);

		void onGetAlertGroupsFailed(String methodType, ErrorObj errorObj);

		void onGetAlertSubscriptionsSuccess(retrofit2.Response<ResponseAlertSubscriptions> response);

		void onGetAlertSubscriptionsFailed(String methodType, ErrorObj errorObj);

		void onSubscribeNotificationsAccountSuccess(retrofit2.Response<ResponseSubscribeNotification> response);

		void onSubscribeNotificationsAccountFailed(String methodType, ErrorObj errorObj);

	}

}
