/*
 * Retrieves one document of a product subscription instance. loadProductDocument merges only the
 * input's custom extra headers. Inside the NetworkService callback it calls fetchProductDocument
 * with the instance id and document id and runs it through executeTask. Results go to a
 * core.ProductGetDocumentCallback listener that holds this model, through which they can reach the
 * caller's callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductGetDocumentModel extends BaseModel {
    public final ProductGetDocumentCallback callback;

    public ProductGetDocumentModel(ProductGetDocumentCallback callback) {
        this.callback = callback;
    }

    public void loadProductDocument(GetDocumentsInput input) {
        HashMap<String, String> headers = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        // The package-qualified name avoids the nested ProductGetDocumentCallback interface, which
        // the simple name would resolve to here.
        BaseModelInterface<ResponseProductGetDocument> bmi = new core.ProductGetDocumentCallback(this);
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    // Both ids go directly to the API method; no request body is built.
                    Call<ResponseProductGetDocument> call = api.fetchProductDocument(input.getInstanceId(),
                            input.getDocumentId());
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface ProductGetDocumentCallback {
        void onProductGetDocumentSuccess(Response<ResponseProductGetDocument> response);

        void onProductGetDocumentFailed(String errorMessage, ErrorObj errorObj);
    }
}
