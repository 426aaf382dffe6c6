/*
 * Fetches related customers and reports them to the listener given at construction. Here the model
 * is its own BaseModelInterface and no separate callback class is used. getRelatedCustomers builds
 * a RequestEmpty from the extended properties and merges the input's custom headers. When
 * NetworkService supplies the API object, it runs the call through executeTask with this instance,
 * whose task methods forward to the listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class RelatedCustomersModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseRelatedCustomers> {
    public final RelatedCustomersListener listener;

    public RelatedCustomersModel(RelatedCustomersListener listener) {
        this.listener = listener;
    }

    public final void getRelatedCustomers(final BaseInput input) {
        RequestEmpty baseModel = new RequestEmpty(input.getExtendedProperties());
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, true, api -> {
            Call<ResponseRelatedCustomers> call = api.fetchRelatedCustomers(baseModel);
            // Inside a lambda, this refers to the enclosing RelatedCustomersModel, so the model
            // itself receives the task result.
            executeTask(input.getComponentTag(), call, this);
        });
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        listener.onGetRelatedCustomersFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseRelatedCustomers> call, Response<ResponseRelatedCustomers> response) {
        // Only the Response is forwarded; the Call is dropped.
        listener.onGetRelatedCustomersSuccess(response);
    }

    public interface RelatedCustomersListener {
        void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> response);
        void onGetRelatedCustomersFailed(String error, ErrorObj errorObj);
    }
}
