/*
 * Forwards the scheduled orders detail result to ScheduledOrdersModel's detailListener, passing
 * the error code and object, or the raw Response, unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;

import retrofit2.Call;
import retrofit2.Response;

public final class ScheduledOrdersDetailCallback implements BaseModel.BaseModelInterface<ResponseScheduledOrdersDetail> {

    /**
     * The detailListener of this model is read only when a result arrives, so it must be assigned
     * before then.
     */
    public final ScheduledOrdersModel owner;

    public ScheduledOrdersDetailCallback(ScheduledOrdersModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.detailListener.onGetScheduledOrdersDetailFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseScheduledOrdersDetail> call, Response<ResponseScheduledOrdersDetail> response) {
        // No body check is made, so the listener handles a null body.
        owner.detailListener.onGetScheduledOrdersDetailSuccess(response);
    }
}
