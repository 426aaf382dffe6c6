/*
 * Delivers the result of an operations list request to the operationsFilterListener of its
 * OperationsModel owner. The retrofit response is forwarded on success, and the error message and
 * ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import retrofit2.Call;
import retrofit2.Response;

public final class OperationsFilterTaskCallback implements BaseModel.BaseModelInterface<ResponseOperationsList> {
    public final OperationsModel owner;

    public OperationsFilterTaskCallback(OperationsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseOperationsList> call, Response<ResponseOperationsList> out) {
        // The filter-specific listener is used here, so the owner must have
        // operationsFilterListener set before this task completes.
        owner.operationsFilterListener.onGetOperationsFilterSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.operationsFilterListener.onGetOperationsFilterFailed(errorMessage, errorObj);
    }
}
