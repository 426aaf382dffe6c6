/*
 * Routes the outcome of an alert-subscriptions request to the alertsListener of an AlertsModel,
 * passing the failure details and the full Retrofit response through unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;

import retrofit2.Call;
import retrofit2.Response;

public final class AlertSubscriptionsCallback implements BaseModel.BaseModelInterface<ResponseAlertSubscriptions> {
	public final AlertsModel model;

	public AlertSubscriptionsCallback(final AlertsModel model) {
		this.model = model;
	}

	/**
	 * Forwards the message and error object as given, without checking either for null.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.alertsListener.onGetAlertSubscriptionsFailed(message, errorObj);
	}

	/**
	 * Hands over the whole Response, not just its body; the caller argument is not used.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseAlertSubscriptions> caller, final Response<ResponseAlertSubscriptions> response) {
		model.alertsListener.onGetAlertSubscriptionsSuccess(response);
	}
}
