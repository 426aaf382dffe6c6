/*
 * Fetches the flow definition of a product. loadFlowDefinition merges only the input's custom
 * extra headers. Inside the NetworkService callback it calls fetchProductFlowDefinition with the
 * product id and passes the call to executeTask. Results go to a
 * core.ProductFlowDefinitionCallback listener that holds this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.FlowDefinitionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;

import java.util.HashMap;

import retrofit2.Call;

public final class ProductFlowDefinitionModel extends BaseModel {
    public final ProductFlowDefinitionCallback callback;

    public ProductFlowDefinitionModel(ProductFlowDefinitionCallback callback) {
        this.callback = callback;
    }

    public void loadFlowDefinition(FlowDefinitionInput input) {
        HashMap<String, String> headers = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        // Qualified with the package so it names the listener class and not the nested interface
        // below.
        BaseModelInterface<ResponseProductFlowDefinition> bmi = new core.ProductFlowDefinitionCallback(this);
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    // The product id is passed straight to the API method; no request object or
                    // extended properties are sent.
                    Call<ResponseProductFlowDefinition> call = api.fetchProductFlowDefinition(input.getProductId());
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface ProductFlowDefinitionCallback {
        /**
         * Unlike the other callbacks here, success takes the response body type itself rather than
         * the Retrofit Response wrapper.
         */
        void onProductFlowDefinitionSuccess(ResponseProductFlowDefinition response);

        void onProductFlowDefinitionFailed(String errorMessage, ErrorObj errorObj);
    }
}
