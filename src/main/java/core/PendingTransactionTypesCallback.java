/*
 * Relays a transaction types result to the transactionTypesListener of its PendingOperationsModel,
 * a separate field from the one PendingOperationsCallback uses on the same model. Success passes
 * the full response, and failure passes the message and error unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;

import retrofit2.Call;
import retrofit2.Response;

public final class PendingTransactionTypesCallback implements BaseModel.BaseModelInterface<ResponseTransactionTypes> {
    public final PendingOperationsModel owner;

    public PendingTransactionTypesCallback(PendingOperationsModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * transactionTypesListener must be set on the owner before the task completes, since it is
     * read at that point.
     */
    @Override
    public void onTaskSuccess(Call<ResponseTransactionTypes> call, Response<ResponseTransactionTypes> response) {
        this.owner.transactionTypesListener.onGetPendingTransactionTypesSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.transactionTypesListener.onGetPendingTransactionTypesFailed(message, error);
    }
}
