/*
 * Executes an action on a product subscription instance and reports the result through a callback.
 * execute builds the request from the input's extended properties, instance id, action id, body
 * and documents, with headers from the input's custom extra headers. Inside the NetworkService
 * callback it issues executeProductSubscription and passes the call to executeTask. The listener
 * is a core.ProductExecuteCallback that holds this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductExecuteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductExecute;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductExecuteModel extends BaseModel {
    public final ProductExecuteCallback callback;

    public ProductExecuteModel(ProductExecuteCallback callback) {
        this.callback = callback;
    }

    public void execute(ProductExecuteInput input) {
        // The package qualifier selects the top-level listener class, not the nested
        // ProductExecuteCallback interface of the same name.
        BaseModelInterface<ResponseProductExecute> bmi = new core.ProductExecuteCallback(this);

        // The order of the constructor arguments follows RequestProductExecute: properties first,
        // then instance and action ids, then payload and documents.
        RequestProductExecute request = new RequestProductExecute(input.getExtendedProperties(), input.getInstanceId(),
                input.getActionId(), input.getBody(), input.getDocuments());
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseProductExecute> call = api.executeProductSubscription(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface ProductExecuteCallback {
        void onProductExecuteSuccess(Response<ResponseProductExecute> response);

        void onProductExecuteFailed(String errorMessage, ErrorObj errorObj);
    }
}
