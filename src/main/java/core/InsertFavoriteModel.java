/*
 * Adds a customer favourite and passes the outcome to a callback. insertFavorite builds the
 * request from the input's extended properties, operation id, account number, own-account value,
 * name and destination. It takes the customer id from the SessionInformation singleton rather than
 * from the input. The model is its own task listener: executeTask receives this, and the two
 * overrides forward the result to the callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestInsertCustomerFavorite;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class InsertFavoriteModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final InsertFavoriteCallback callback;

    public InsertFavoriteModel(InsertFavoriteCallback callback) {
        this.callback = callback;
    }

    public void insertFavorite(InsertFavouriteInput input) {
        // The customer id is read from the session when insertFavorite runs, so it reflects
        // whichever customer the session holds at that moment.
        RequestInsertCustomerFavorite request = new RequestInsertCustomerFavorite(input.getExtendedProperties(),
                SessionInformation.getSingleton().getCustomerId(), input.getOperationId(),
                input.getNumberAccount(), input.getOwnAccount(), input.getName(), input.getDestin());
        // Only the input's custom extra headers are merged; no session map is passed in.
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseGeneric> call = api.insertCustomerFavorite(request);
                    // The model acts as listener, so the result comes back through the overrides
                    // below.
                    executeTask(input.getComponentTag(), call, InsertFavoriteModel.this);
                });
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // The error message and error object are forwarded unchanged.
        callback.onInsertFavoriteFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> data) {
        // The full Retrofit response goes to the caller, which must inspect the body itself.
        callback.onInsertFavoriteSuccess(data);
    }

    public interface InsertFavoriteCallback {
        void onInsertFavoriteSuccess(Response<ResponseGeneric> response);

        void onInsertFavoriteFailed(String errorMessage, ErrorObj errorObj);
    }
}
