/*
 * Routes the deleted messages request outcome to the messagesListListener of the owning
 * MessagesModel, through its deleted-messages success and failure methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;

import retrofit2.Call;
import retrofit2.Response;

public final class DeletedMessagesCallback implements BaseModel.BaseModelInterface<ResponseMessages> {

    /**
     * Each outcome dereferences owner.messagesListListener when it arrives, so that listener must
     * be non-null by then.
     */
    public final MessagesModel owner;

    public DeletedMessagesCallback(MessagesModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.messagesListListener.onGetDeletedMessagesFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
        owner.messagesListListener.onGetDeletedMessagesSuccess(response);
    }
}
