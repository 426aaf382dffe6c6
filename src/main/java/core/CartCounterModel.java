/*
 * Requests the cart counter with an empty request that carries only the input's extended
 * properties. The class does not implement the callback interface itself; it builds a separate
 * CartCounterCallback around this model and hands that to executeTask. CartCounterListener is what
 * callers implement to receive the counter or the failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CartCounterModel extends BaseModel {

    public final CartCounterListener listener;

    public CartCounterModel(CartCounterListener listener) {
        this.listener = listener;
    }

    public void getCartCounter(BaseInput baseInput) {
        // Created before the network client exists, so the lambda below captures this same
        // callback instance and uses it when the client is ready.
        final BaseModelInterface<ResponseCartCounter> baseModelInterface = new CartCounterCallback(this);
        RequestEmpty cartCounterInput = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap<String, String> customExtraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, true, retrofit -> {

            Call<ResponseCartCounter> cartCounterCall = retrofit.fetchCartCounter(cartCounterInput);
            executeTask(baseInput.getComponentTag(), cartCounterCall, baseModelInterface);
        });
    }

    public interface CartCounterListener {

        void onGetCartCounterSuccess(Response<ResponseCartCounter> cartCounterResp);

        void onGetCartCounterFailed(String errMess, ErrorObj errorObj);

    }
}
