/*
 * Forwards the operation detail result to the owning OperationsModel's operationDetailsListener,
 * keeping the message and ErrorObj on failure and the whole Response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;

import retrofit2.Call;
import retrofit2.Response;

public final class OperationDetailCallback implements BaseModel.BaseModelInterface<ResponseOperationDetail> {

    public final OperationsModel owner;

    public OperationDetailCallback(OperationsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.operationDetailsListener.onGetOperationDetailsFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOperationDetail> call, Response<ResponseOperationDetail> response) {
        // The body is not checked here, so implementations of onGetOperationDetailsSuccess must
        // handle a null body themselves.
        owner.operationDetailsListener.onGetOperationDetailsSuccess(response);
    }
}
