/*
 * Forwards the outcome of an operation authorize detail request to the authorizeDetailListener of
 * the PendingOperationsModel passed in. That listener is read from the owner only when a result
 * arrives, so it must be set by then.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays operation authorize detail results to the owner's authorizeDetailListener.
 */
public final class OperationAuthorizeDetailCallback implements BaseModel.BaseModelInterface<ResponseOperationAuthorizeDetail> {
    public final PendingOperationsModel owner;

    public OperationAuthorizeDetailCallback(PendingOperationsModel aOwner) {
        this.owner = aOwner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseOperationAuthorizeDetail> call, Response<ResponseOperationAuthorizeDetail> response) {
        // Passes the Retrofit response through unchanged, without checking its body.
        this.owner.authorizeDetailListener.onGetOperationAuthorizeDetailSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // The message and error object are forwarded as received.
        this.owner.authorizeDetailListener.onGetOperationAuthorizeDetailFailed(message, error);
    }
}
