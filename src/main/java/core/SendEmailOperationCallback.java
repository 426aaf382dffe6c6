/*
 * Adapts BaseModel's task callback for a send-email request to EmailSender's operation listener,
 * forwarding each outcome once with its arguments unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the send-email result to EmailSender.operationListener. That field is read when
 * the result arrives.
 */
public final class SendEmailOperationCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
    /**
     * The field is named model although its type is EmailSender; it is used only to reach
     * operationListener.
     */
    public final EmailSender model;

    public SendEmailOperationCallback(EmailSender model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.operationListener.onSendEmailOperationFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Only the generic Response is handed on; the Call is dropped.
        model.operationListener.onSendEmailOperationSuccess(response);
    }
}
