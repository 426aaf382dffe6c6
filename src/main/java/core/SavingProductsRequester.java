/*
 * Requests the saving products image data with an empty request that carries only the input's
 * extended properties. The result goes through a SavingProductsImageCallback built with this
 * model, whose listener field holds the caller's SavingProductsListener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class SavingProductsRequester extends BaseModel {

    public final SavingProductsListener listener;
    /**
     * Replaced on every getSavingProducts call. The service lambda reads this field when it runs,
     * so overlapping calls use whichever callback was stored last.
     */
    public SavingProductsImageCallback callback;

    public SavingProductsRequester(SavingProductsListener listener) {
        this.listener = listener;
    }

    public void getSavingProducts(final BaseInput input) {

        callback = new SavingProductsImageCallback(this);

        final RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

        HashMap mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());

        // Passes true for the second argument, where EmailSender passes false.
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, service -> {

            Call<ResponseSavingProductsImage> task = service.fetchSavingProductsImage(requestEmpty);

            executeTask(input.getComponentTag(), task, callback);
        });
    }

    /**
     * Success receives the raw Response, and failure receives the error code and error object as
     * reported.
     */
    public interface SavingProductsListener {
        void onGetSavingProductsSuccess(Response<ResponseSavingProductsImage> response);

        void onGetSavingProductsFailed(String errorCode, ErrorObj errorCallback);
    }
}
