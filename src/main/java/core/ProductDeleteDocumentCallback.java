/*
 * Reports the outcome of a product document deletion to the deleteListener of a
 * ProductDocumentModel, and it reshapes both paths instead of just relaying them. A missing error
 * object is replaced by a generic server error built from a string resource. A success passes only
 * the response body, and a null body is turned into that same generic failure.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;

import app.network.api.AppResources;
import retrofit2.Call;
import retrofit2.Response;

public final class ProductDeleteDocumentCallback implements BaseModel.BaseModelInterface<ResponseProductDocument> {

    public final ProductDocumentModel model;

    public ProductDeleteDocumentCallback(ProductDocumentModel model) {
        this.model = model;
    }

    /**
     * The incoming message parameter is not forwarded; the listener gets the error object's own
     * message instead.
     */
    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (errorObj != null) {
            model.deleteListener.onProductDeleteDocumentFailed(errorObj.getMessage(), errorObj);
        } else {
            // No error details available: report a generic server error
            ErrorObj _errorObj = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            model.deleteListener.onProductDeleteDocumentFailed(_errorObj.getMessage(), _errorObj);
        }
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductDocument> caller, Response<ResponseProductDocument> response) {
        // A null result from body() is treated as a failure, so the success path is only taken with a
        // non-null value.
        if(response.body() != null)
            model.deleteListener.onProductDeleteDocumentSuccess(response.body());
        else {
            // This builds the same generic error as the failure path, so the listener receives the
            // same shape in both cases.
            ErrorObj _errorObj = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            model.deleteListener.onProductDeleteDocumentFailed(_errorObj.getMessage(), _errorObj);
        }
    }
}
