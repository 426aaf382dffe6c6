/*
 * Relays the consents request outcome to ConsentsModel's getConsentsListener, passing the error
 * code, error object or full Response through untouched.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentsCallback implements BaseModel.BaseModelInterface<ResponseConsents> {

    public final ConsentsModel owner;

    public ConsentsCallback(ConsentsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.getConsentsListener.onGetConsentsFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseConsents> call, Response<ResponseConsents> response) {
        // The body is not inspected, so the listener receives the Response even when its body is
        // null.
        owner.getConsentsListener.onGetConsentsSuccess(response);
    }
}
