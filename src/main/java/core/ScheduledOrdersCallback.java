/*
 * Passes the outcome of a scheduled-orders request from BaseModel's task callback to
 * ScheduledOrdersModel's scheduledOrdersListener, with one listener call per outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;

import retrofit2.Call;
import retrofit2.Response;

public final class ScheduledOrdersCallback implements BaseModel.BaseModelInterface<ResponseScheduledTransactions> {
    /**
     * Keeps the model, so the listener is looked up at result time and must be non-null by then.
     */
    public final ScheduledOrdersModel model;

    public ScheduledOrdersCallback(ScheduledOrdersModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.scheduledOrdersListener.onGetScheduledOrdersFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseScheduledTransactions> call, Response<ResponseScheduledTransactions> response) {
        // The Response keeps its scheduled-transactions type; the Call is not passed on.
        model.scheduledOrdersListener.onGetScheduledOrdersSuccess(response);
    }
}
