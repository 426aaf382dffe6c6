/*
 * Forwards the result of an alert-channels request to the alertsListener of the AlertsModel given
 * at construction. A failure passes the request tag and error through unchanged. A success passes
 * the whole Retrofit Response. The listener is looked up on the parent at each callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;

import retrofit2.Call;
import retrofit2.Response;

public final class GetAlertChannelsHandler implements BaseModel.BaseModelInterface<ResponseAlertChannels> {
    public final AlertsModel parentModel;

    public GetAlertChannelsHandler(AlertsModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.alertsListener.onGetAlertChannelsFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAlertChannels> call, Response<ResponseAlertChannels> result) {
        parentModel.alertsListener.onGetAlertChannelsSuccess(result);
    }
}
