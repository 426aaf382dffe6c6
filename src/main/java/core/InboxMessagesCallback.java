/*
 * Relays the outcome of the inbox messages request to the messagesListListener held by a
 * MessagesModel, mapping the generic failure and success callbacks onto its inbox methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;

import retrofit2.Call;
import retrofit2.Response;

public final class InboxMessagesCallback implements BaseModel.BaseModelInterface<ResponseMessages> {

    public final MessagesModel model;

    public InboxMessagesCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.messagesListListener.onGetInboxMessagesFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
        // The full Response is handed over unchanged; the Call argument is not used.
        model.messagesListListener.onGetInboxMessagesSuccess(response);
    }
}
