/*
 * Passes a subscribe-notification task's result to AlertsModel's alertsListener through the
 * subscribe-notifications-account failed or success method. It forwards the tag and error, or the
 * Response alone.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;

import retrofit2.Call;
import retrofit2.Response;

public final class SubscribeNotificationsCallback implements BaseModel.BaseModelInterface<ResponseSubscribeNotification> {
	/**
	 * The listener field is read on the owner at each result, not captured here.
	 */
	public final AlertsModel owner;

	public SubscribeNotificationsCallback(AlertsModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.alertsListener.onSubscribeNotificationsAccountFailed(tag, error);
	}
	@Override public final void onTaskSuccess(Call<ResponseSubscribeNotification> call, Response<ResponseSubscribeNotification> response) {
		owner.alertsListener.onSubscribeNotificationsAccountSuccess(response);
	}
}
