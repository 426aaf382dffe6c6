/*
 * Forwards the available OTP list result directly to an OtpModel.UserOtpListListener held as
 * owner, passing only the response body on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;

import retrofit2.Call;
import retrofit2.Response;

public final class UserAvailableOtpCallback implements BaseModel.BaseModelInterface<ResponseGetUserAvailableOtp> {

    public final OtpModel.UserOtpListListener owner;

    public UserAvailableOtpCallback(OtpModel.UserOtpListListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.onGetUserOtpListFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetUserAvailableOtp> call, Response<ResponseGetUserAvailableOtp> response) {
        // Only the body is passed, with no null check, so the listener gets null when the response
        // has no body and never sees the HTTP status.
        owner.onGetUserOtpListSuccess(response.body());
    }
}
