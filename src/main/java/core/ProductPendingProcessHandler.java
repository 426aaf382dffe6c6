/*
 * Turns the result of a product pending-process request into calls on the pendingProcessListener
 * of the PendingProcessesModel given at construction. Unlike a plain relay, it replaces missing
 * data: a null error or a null body each becomes a locally built ErrorObj carrying the app's
 * generic server error text. The listener therefore receives either a non-null body or a non-null
 * error.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class ProductPendingProcessHandler implements BaseModel.BaseModelInterface<ResponseProductPendingProcess> {
    public final PendingProcessesModel parentModel;

    public ProductPendingProcessHandler(PendingProcessesModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        if (error != null) {
            // The error's message, not requestTag, is the first argument. Because both failure
            // branches do this, the listener never receives the request tag from this handler.
            parentModel.pendingProcessListener.onProductPendingProcessFailed(error.getMessage(), error);
        } else {
            // No error details: report a generic server error instead
            ErrorObj errorObj = new ErrorObj(String.valueOf(8), null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            parentModel.pendingProcessListener.onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
        }
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductPendingProcess> call, Response<ResponseProductPendingProcess> result) {
        if (result.body() != null) {
            // The listener receives the parsed body itself, not the Response, and only after the
            // null check.
            parentModel.pendingProcessListener.onProductPendingProcessSuccess(result.body());
        } else {
            // An empty body is treated as a generic server error
            ErrorObj errorObj = new ErrorObj(String.valueOf(8), null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            // This fallback builds the same ErrorObj as the null-error case, so the listener
            // cannot tell an empty body from a failure that had no error details.
            parentModel.pendingProcessListener.onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
        }
    }
}
