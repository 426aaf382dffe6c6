/*
 * Forwards the result of a Kyc data update to the owning KycModel's kycUpdateDataListener, mapping
 * failure and success one to one.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class KycUpdateDataCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final KycModel owner;

    public KycUpdateDataCallback(KycModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.kycUpdateDataListener.onKycUpdateDataFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // The full Response goes through, so the listener sees the HTTP status and a possibly null
        // body.
        owner.kycUpdateDataListener.onKycUpdateDataSuccess(response);
    }
}
