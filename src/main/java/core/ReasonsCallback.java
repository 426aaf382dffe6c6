/*
 * Forwards the outcome of a reasons request from BaseModel's task callback to ReasonsModel's
 * reasonsListener, with one listener call per outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;

import retrofit2.Call;
import retrofit2.Response;

public final class ReasonsCallback implements BaseModel.BaseModelInterface<ResponseReasons> {
    /**
     * The listener is read from this model on each callback, so it must be set before a result
     * arrives.
     */
    public final ReasonsModel model;

    public ReasonsCallback(ReasonsModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.reasonsListener.onGetReasonsFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseReasons> call, Response<ResponseReasons> response) {
        // The Call is ignored.
        model.reasonsListener.onGetReasonsSuccess(response);
    }
}
