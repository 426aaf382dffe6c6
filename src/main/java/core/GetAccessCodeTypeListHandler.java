/*
 * Forwards the result of a request for access code types and delivery channels to the
 * OtpModel.AccessCodeTypesListener held directly by this handler, not through a parent model. A
 * failure passes the tag and error through unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;

import retrofit2.Call;
import retrofit2.Response;

public final class GetAccessCodeTypeListHandler implements BaseModel.BaseModelInterface<ResponseGetAccessCodeTypeDeliveryChannels> {

    public final OtpModel.AccessCodeTypesListener listener;

    public GetAccessCodeTypeListHandler(OtpModel.AccessCodeTypesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        listener.onGetAccessTypeListFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetAccessCodeTypeDeliveryChannels> call, Response<ResponseGetAccessCodeTypeDeliveryChannels> result) {
        // Only result.body() is handed over, not the Response. Retrofit leaves the body null when
        // there is no parsed body, so the listener may receive null.
        listener.onGetAccessCodeTypeListSuccess(result.body());
    }
}
