/*
 * Passes a messages types result to the messagesTypesListener of its MessagesModel. The full
 * Retrofit response goes on success, and the message and error unchanged on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;

import retrofit2.Call;
import retrofit2.Response;

public final class MessagesTypesCallback implements BaseModel.BaseModelInterface<ResponseMessagesTypes> {
    public final MessagesModel owner;

    public MessagesTypesCallback(MessagesModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * The listener is read from the owner when the task ends, so it must be set by then.
     */
    @Override
    public void onTaskSuccess(Call<ResponseMessagesTypes> call, Response<ResponseMessagesTypes> response) {
        this.owner.messagesTypesListener.onGetMessagesTypesSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.messagesTypesListener.onGetMessagesTypesFailed(message, error);
    }
}
