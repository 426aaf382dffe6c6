/*
 * Delivers only the body of a product document response to the documentListener of its owner. It
 * turns two cases into a failure: a successful task with a null body, and a failed task with a
 * null error. In both cases it builds an ErrorObj with code "8" and the app's generic server error
 * string.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class ProductDocumentCallback implements BaseModel.BaseModelInterface<ResponseProductDocument> {
    public final ProductDocumentModel owner;

    public ProductDocumentCallback(ProductDocumentModel aOwner) {
        this.owner = aOwner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductDocument> call, Response<ResponseProductDocument> response) {
        // A successful task does not guarantee a body, so a null body is reported through the
        // failure method instead of the success one.
        if (response.body() != null) {
            owner.documentListener.onProductDocumentSuccess(response.body());
        } else {
            ErrorObj error = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            owner.documentListener.onProductDocumentFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // When an error is present, the message parameter is ignored, and the listener receives
        // the ErrorObj's own message instead.
        if (error != null) {
            owner.documentListener.onProductDocumentFailed(error.getMessage(), error);
        } else {
            ErrorObj newError = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            owner.documentListener.onProductDocumentFailed(newError.getMessage(), newError);
        }
    }
}
