/*
 * Sends an entities request built from an EntitiesInput and reports the answer to the
 * EntitiesListener given at construction. loadEntities builds the request and headers, gets the
 * API through NetworkService.createWithCallback, and runs the call with executeTask, passing an
 * EntitiesCallback that refers back to this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.entities.EntitiesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.entities.RequestEntities;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class EntitiesModel extends BaseModel {

    public final EntitiesListener listener;

    public EntitiesModel(EntitiesListener listener) {
        this.listener = listener;
    }

    public void loadEntities(EntitiesInput input) {
        // A new callback is made on every call and bound to this model, so it can reach listener
        // when the answer arrives.
        final BaseModelInterface<ResponseEntities> modelListener = new EntitiesCallback(this);

        RequestEntities request = new RequestEntities(input.getExtendedProperties(), input.getTransactionId());

        // Only the input's custom extra headers are merged here; the first map passed is null.
        HashMap<String, String> requestHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeaders, false, API -> {
            Call<ResponseEntities> call = API.fetchEntities(request);
            executeTask(input.getComponentTag(), call, modelListener);
        });
    }

    public interface EntitiesListener {
        void onGetEntitiesModelSuccess(Response<ResponseEntities> response);

        void onGetEntitiesModelFailed(String errorMessage, ErrorObj errorObj);
    }

}
