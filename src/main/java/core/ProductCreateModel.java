/*
 * Requests creation of a product subscription and reports through a ProductCreateCallback built
 * around this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductCreateInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductCreate;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductCreateModel extends BaseModel {

    public final ProductCreateListener listener;

    public ProductCreateModel(ProductCreateListener listener) {
        this.listener = listener;
    }

    public interface ProductCreateListener {
        void onProductCreateSuccess(Response<ResponseProductCreate> response);

        void onProductCreateFailed(String responseMessage, ErrorObj error);
    }

    public final void requestProductCreate(ProductCreateInput input) {
        BaseModelInterface<ResponseProductCreate> taskListener = new ProductCreateCallback(this);

        // The body carries the input's extended properties, product id and force value.
        RequestProductCreate request = new RequestProductCreate(input.getExtendedProperties(), input.getProductId(), input.getForce());


        // Only the input's custom extra headers are merged; the first map is null, so no caller
        // headers are supplied.
        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());

        // Nothing is sent until NetworkService hands the service to this lambda, which creates the
        // call and runs it under the input's component tag.
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseProductCreate> call = service.createProductSubscription(request);
            executeTask(input.getComponentTag(), call, taskListener);
        });


    }


}
