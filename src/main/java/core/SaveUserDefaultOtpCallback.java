/*
 * Turns the generic failure and success callbacks of the save-default-OTP request into calls on an
 * OtpModel.SaveUserDefaultOtpListener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the listener directly instead of a model, so it can be used without a OtpModel
 * instance.
 */
public final class SaveUserDefaultOtpCallback implements BaseModel.BaseModelInterface<ResponseSaveUserDefaultOtp> {

    public final OtpModel.SaveUserDefaultOtpListener listener;

    public SaveUserDefaultOtpCallback(OtpModel.SaveUserDefaultOtpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onSaveUserDefaultOtpFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseSaveUserDefaultOtp> call, Response<ResponseSaveUserDefaultOtp> response) {
        // Unlike the other callbacks here, this passes on only response.body(), so the listener
        // never sees the status code or headers. Retrofit's body() is null when the HTTP response
        // was not successful.
        listener.onSaveUserDefaultOtpSuccess(response.body());
    }
}
