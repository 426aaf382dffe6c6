/*
 * Adapts the base model's result interface for the active notifications request onto an alerts
 * model, so each failure or success becomes one call on that model's alerts listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the active notifications result to the model's alerts listener, read at delivery
 * time.
 */
public final class ActiveNotificationsCallback implements BaseModel.BaseModelInterface<ResponseActiveNotifications> {

	/**
	 * Its alertsListener field must be set before a result is delivered, since neither path checks
	 * it for null.
	 */
	public final AlertsModel model;

	public ActiveNotificationsCallback(AlertsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.alertsListener.onGetActiveNotificationsFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseActiveNotifications> call, Response<ResponseActiveNotifications> response) {
		model.alertsListener.onGetActiveNotificationsSuccess(response);
	}
}
