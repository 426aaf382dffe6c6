/*
 * Forwards the result of a message details request to the detailsListener of the MessagesModel
 * given at construction. A failure passes the tag and error through unchanged. A success passes
 * the whole Retrofit Response, leaving the body check to the listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;

import retrofit2.Call;
import retrofit2.Response;

public final class MessageDetailsHandler implements BaseModel.BaseModelInterface<ResponseMessage> {
    public final MessagesModel parentModel;

    public MessageDetailsHandler(MessagesModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.detailsListener.onMessageDetailsFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessage> call, Response<ResponseMessage> result) {
        parentModel.detailsListener.onMessageDetailsSuccess(result);
    }
}
