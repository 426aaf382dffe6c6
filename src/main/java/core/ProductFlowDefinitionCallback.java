/*
 * Sends only the body of a product flow definition response to its owner's callback field, not the
 * Retrofit response. A null body after success, or a null error after failure, becomes an ErrorObj
 * with code "8" and the app's generic server error string.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class ProductFlowDefinitionCallback implements BaseModel.BaseModelInterface<ResponseProductFlowDefinition> {
    public final ProductFlowDefinitionModel owner;

    public ProductFlowDefinitionCallback(ProductFlowDefinitionModel aOwner) {
        this.owner = aOwner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductFlowDefinition> call, Response<ResponseProductFlowDefinition> response) {
        // A null body is treated as a failure, so the success method is only ever called with a
        // non-null body.
        if (response.body() != null) {
            this.owner.callback.onProductFlowDefinitionSuccess(response.body());
        } else {
            ErrorObj error = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            this.owner.callback.onProductFlowDefinitionFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // When an error exists, the message argument is dropped, and the listener gets the
        // ErrorObj's own message instead.
        if (error != null) {
            this.owner.callback.onProductFlowDefinitionFailed(error.getMessage(), error);
        } else {
            // This branch covers a failure reported with no ErrorObj, so the listener still
            // receives a non-null error object.
            ErrorObj newError = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            this.owner.callback.onProductFlowDefinitionFailed(newError.getMessage(), newError);
        }
    }
}
