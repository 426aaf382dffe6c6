/*
 * Relays a pending operations result to the pendingOperationsListener of its
 * PendingOperationsModel. Success gives the full Retrofit response, and failure gives the message
 * and error as received.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;

import retrofit2.Call;
import retrofit2.Response;

public final class PendingOperationsCallback implements BaseModel.BaseModelInterface<ResponseGetOperations> {
    public final PendingOperationsModel owner;

    public PendingOperationsCallback(PendingOperationsModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * The same PendingOperationsModel also feeds PendingTransactionTypesCallback, which reads a
     * different listener field.
     */
    @Override
    public void onTaskSuccess(Call<ResponseGetOperations> call, Response<ResponseGetOperations> response) {
        this.owner.pendingOperationsListener.onGetPendingOperationsSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.pendingOperationsListener.onGetPendingOperationsFailed(message, error);
    }
}
