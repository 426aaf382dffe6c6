/*
 * Forwards the outcome of a message deletion to MessagesModel's deleteListener, keeping the error
 * code, error object and Response unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;

import retrofit2.Call;
import retrofit2.Response;

public final class DeleteMessageCallback implements BaseModel.BaseModelInterface<ResponseMessageDelete> {

    public final MessagesModel owner;

    public DeleteMessageCallback(MessagesModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.deleteListener.onDeleteMessageFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessageDelete> call, Response<ResponseMessageDelete> response) {
        // The listener receives the Response as delivered and must check the body for null itself.
        owner.deleteListener.onDeleteMessageSuccess(response);
    }
}
