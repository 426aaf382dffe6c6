/*
 * Asks the server to resume a product subscription process and passes the result to a
 * ProductResumeListener. The request carries the input's extended properties and process id, and
 * the headers are the input's custom extra headers merged onto a null base. Once NetworkService
 * hands over the API service, the resume call runs through executeTask with a
 * ProductResumeCallback built from this presenter.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductPresenter extends BaseModel {
    
    public interface ProductResumeListener {
        void onProductResumeFailed(String str, ErrorObj errorObj);
        
        void onProductResumeSuccess(Response<ResponseProductCreate> response);
    }
    
    public final ProductResumeListener listener;
    
    public ProductPresenter(ProductResumeListener productResumeListener) {
        this.listener = productResumeListener;
    }
    
    public void requestProductResume(ProductGenericInput input) {
        // Created fresh on each call and captured by the lambda, so each resume keeps its own
        // callback.
        final ProductResumeCallback callback = new ProductResumeCallback(this);
        final RequestProductGeneric request = new RequestProductGeneric(input.getExtendedProperties(), input.getProcessId());
        final HashMap<String, String> mergeMaps = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergeMaps, false, apiService -> {
            Call<ResponseProductCreate> call = apiService.resumeProductSubscription(request);
            executeTask(input.getComponentTag(), call, callback);
        });
    }
}
