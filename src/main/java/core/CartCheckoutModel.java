/*
 * Submits a cart checkout and reports the result through a caller-supplied callback.
 * processCartCheckout builds the request from the input's extended properties and cart
 * transaction, and merges the session headers with the input's extra headers. Inside the
 * NetworkService callback it issues checkoutCart and hands the call to executeTask. The listener
 * is a separate core.CartCheckoutCallback object that holds this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cart.CartCheckoutPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CartCheckoutModel extends BaseModel {
    public final CartCheckoutCallback callback;

    public CartCheckoutModel(CartCheckoutCallback callback) {
        this.callback = callback;
    }

    public void processCartCheckout(HashMap sessionHeaders, CartCheckoutPresenterInput input) {
        // The package-qualified name is needed because, inside this class, the simple name
        // CartCheckoutCallback resolves to the nested interface below, not to the top-level
        // listener class in package core.
        BaseModelInterface<ResponseCartProcess> bmi = new core.CartCheckoutCallback(this);
        RequestCartProcess request = new RequestCartProcess(input.getExtendedProperties(),
                input.getCartTransaction());
        HashMap<String, String> headers = BaseModel.mergeMaps(sessionHeaders,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseCartProcess> call = api.checkoutCart(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface CartCheckoutCallback {
        void onCartCheckoutSuccess(Response<ResponseCartProcess> response);

        void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj);
    }
}
