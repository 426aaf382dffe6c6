/*
 * Forwards the outcome of a send-message request from BaseModel's task callback to MessagesModel's
 * sendListener, with one listener call per outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;

import retrofit2.Call;
import retrofit2.Response;

public final class SendMessageCallback implements BaseModel.BaseModelInterface<ResponseMessageSend> {
    /**
     * The listener is read from the model on each result, so it must be set before the request
     * completes.
     */
    public final MessagesModel model;

    public SendMessageCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.sendListener.onSendMessageFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseMessageSend> call, Response<ResponseMessageSend> response) {
        // The Call is dropped.
        model.sendListener.onSendMessageSuccess(response);
    }
}
