/*
 * Forwards the related operations lookup to the owning OperationsModel's
 * relatedOperationsListener, using the pending-operations response type for the success result.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;

import retrofit2.Call;
import retrofit2.Response;

public final class RelatedOperationsCallback implements BaseModel.BaseModelInterface<ResponseGetOperations> {

    /**
     * Only this owner's relatedOperationsListener is used. It is dereferenced when a result
     * arrives, so it must be non-null by then.
     */
    public final OperationsModel owner;

    public RelatedOperationsCallback(OperationsModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.relatedOperationsListener.onGetRelatedOperationsFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGetOperations> call, Response<ResponseGetOperations> response) {
        owner.relatedOperationsListener.onGetRelatedOperationsSuccess(response);
    }
}
