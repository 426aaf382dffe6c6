/*
 * Sends one abort request per abortProduct call and hands the result to a fresh
 * ProductAbortCallback created with this model. The request and headers are prepared immediately
 * from the input. NetworkService then supplies the api instance, and the lambda builds the
 * Retrofit call and starts it through executeTask under the input's component tag.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Aborts a product subscription process identified by the input's process id and reports the
 * outcome through the listener.
 */
public final class ProductAbortModel extends BaseModel {


    public final ProductAbortListener listener;

    public ProductAbortModel(ProductAbortListener listener) {
        this.listener = listener;
    }

    public void abortProduct(final ProductGenericInput input) {

        // Kept in a local rather than a field, so overlapping aborts each keep their own callback
        // instead of sharing the latest one.
        final BaseModel.BaseModelInterface callback = new ProductAbortCallback(this);
        // The process id and extended properties travel in the shared generic product request
        // type, and only this method turns it into an abort call.
        final RequestProductGeneric requestProductAbort = new RequestProductGeneric(input.getExtendedProperties(), input.getProcessId());

        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // The request is built before the service callback runs, so the input is read at call
        // time, not when the service becomes ready.
        NetworkService.getInstance().createWithCallback(extraHeaders, false, services -> {
            Call<ResponseProductAbort> call = services.abortProductSubscription(requestProductAbort);
            // Unlike the request, the component tag is read from the input inside the lambda, when
            // the service is ready.
            executeTask(input.getComponentTag(), call, callback);
        });
    }


    public interface ProductAbortListener {
        void onProductAbortSuccess(Response<ResponseProductAbort> response);

        void onProductAbortFailed(String message, ErrorObj errorObj);
    }

}
