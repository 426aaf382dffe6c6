/*
 * Deletes a cart transaction on the server and forwards the outcome to a
 * DeleteCartTransactionListener. delete builds a RequestCartProcess from the input's extended
 * properties and transaction, and merges the input's custom headers onto a null base. Once
 * NetworkService supplies the API service, it runs the delete call through executeTask with a
 * DeleteCartTransactionCallback built from this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterDeleteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CartTransactionPresenter extends BaseModel {
    
    public final DeleteCartTransactionListener listener;
    
    public interface DeleteCartTransactionListener {
        void onDeleteCartTransactionSuccess(Response<ResponseCartProcess> response);
        void onDeleteCartTransactionFailed(String code, ErrorObj error);
    }
    
    public CartTransactionPresenter(DeleteCartTransactionListener listener) {
        this.listener = listener;
    }
    
    public void delete(CartTransactionsPresenterDeleteInput input) {
        // A new callback is made on each call, so overlapping deletes each keep their own callback
        // object.
        DeleteCartTransactionCallback callback = new DeleteCartTransactionCallback(this);
        RequestCartProcess request = new RequestCartProcess(input.getExtendedProperties(), input.getCartTransaction());
        HashMap<String,String> headers = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false, apiService -> {
            Call<ResponseCartProcess> deleteCartTransaction = apiService.deleteCartTransaction(request);
            this.executeTask(input.getComponentTag(), deleteCartTransaction, callback);
        });
    }
}
