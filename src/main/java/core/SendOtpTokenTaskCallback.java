/*
 * Hands the outcome of an OTP token send request to the sendOtpTokenListener of its
 * TransactionWorkflowModel owner. The retrofit response goes through on success, and the error
 * message and ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;

import retrofit2.Call;
import retrofit2.Response;

public final class SendOtpTokenTaskCallback implements BaseModel.BaseModelInterface<ResponseSendOtpToken> {
    public final TransactionWorkflowModel owner;

    public SendOtpTokenTaskCallback(TransactionWorkflowModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseSendOtpToken> call, Response<ResponseSendOtpToken> out) {
        // The OTP-specific listener is read from owner when each callback fires.
        owner.sendOtpTokenListener.onSendOtpTokenSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.sendOtpTokenListener.onSendOtpTokenFailed(errorMessage, errorObj);
    }
}
