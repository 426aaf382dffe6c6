/*
 * Relays the cancel-scheduled-orders result to the owning ScheduledOrdersModel's cancelListener;
 * failures pass the message and ErrorObj through unchanged, and success passes the full Retrofit
 * response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;

import retrofit2.Call;
import retrofit2.Response;

public final class CancelScheduledOrdersCallback implements BaseModel.BaseModelInterface<ResponseCancelScheduledOrders> {

    public final ScheduledOrdersModel owner;

    public CancelScheduledOrdersCallback(ScheduledOrdersModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.cancelListener.onCancelScheduledTransferFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseCancelScheduledOrders> call, Response<ResponseCancelScheduledOrders> response) {
        // The body is not checked here, so the listener has to handle a null body itself.
        owner.cancelListener.onCancelScheduledOrdersSuccess(response);
    }
}
