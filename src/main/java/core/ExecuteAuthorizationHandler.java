/*
 * Forwards the result of an execute-authorization request to the executeAuthorizationListener of
 * the PendingOperationsModel given at construction. A failure passes the request tag and error
 * through unchanged. A success passes the whole Retrofit Response. The listener is read from the
 * parent model each time a callback runs, so the parent must have it set before the request
 * completes.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;

import retrofit2.Call;
import retrofit2.Response;

public final class ExecuteAuthorizationHandler implements BaseModel.BaseModelInterface<ResponseExecuteAuthorization> {
    public final PendingOperationsModel parentModel;

    public ExecuteAuthorizationHandler(PendingOperationsModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.executeAuthorizationListener.onExecuteAuthorizationFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseExecuteAuthorization> call, Response<ResponseExecuteAuthorization> result) {
        parentModel.executeAuthorizationListener.onExecuteAuthorizationSuccess(result);
    }
}
