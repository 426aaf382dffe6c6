/*
 * Reports a product document request to ProductGetDocumentModel's callback and makes sure every
 * failure it reports carries a non-null error object. A missing error object, or a null body on
 * success, is replaced by a local error with code "8" and the generic server error text.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class ProductGetDocumentCallback implements BaseModel.BaseModelInterface<ResponseProductGetDocument> {

    public final ProductGetDocumentModel owner;

    public ProductGetDocumentCallback(ProductGetDocumentModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        // When an error object exists, its message is passed as the first argument and the
        // incoming errorCode is dropped.
        if (null != errorCallback) {
            owner.callback.onProductGetDocumentFailed(errorCallback.getMessage(), errorCallback);
        } else {
            ErrorObj error = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            owner.callback.onProductGetDocumentFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductGetDocument> call, Response<ResponseProductGetDocument> response) {

        // The success path is taken only when a body is present, and the listener still receives
        // the full Response.
        if (null != response.body()) {
            owner.callback.onProductGetDocumentSuccess(response);
        } else {
            ErrorObj error = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            owner.callback.onProductGetDocumentFailed(error.getMessage(), error);
        }
    }
}
