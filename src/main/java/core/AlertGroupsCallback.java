/*
 * Relays the outcome of the alert groups request to the alertsListener held by an AlertsModel,
 * mapping the generic failure and success callbacks onto its alert-group methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;

import retrofit2.Call;
import retrofit2.Response;

public final class AlertGroupsCallback implements BaseModel.BaseModelInterface<ResponseAlertGroups> {

    public final AlertsModel model;

    public AlertGroupsCallback(AlertsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.alertsListener.onGetAlertGroupsFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAlertGroups> call, Response<ResponseAlertGroups> response) {
        // The full Response is handed over unchanged; the Call argument is not used.
        model.alertsListener.onGetAlertGroupsSuccess(response);
    }
}
