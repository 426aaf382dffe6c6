/*
 * Forwards the result of a send-email-with-attachment request to the attachmentListener of the
 * EmailSender given at construction. A failure passes the tag and error through unchanged. A
 * success passes the whole Retrofit Response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class SendEmailWithAttachmentHandler implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final EmailSender parentModel;

    public SendEmailWithAttachmentHandler(EmailSender parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.attachmentListener.onSendEmailWithAttachmentFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> result) {
        parentModel.attachmentListener.onSendEmailWithAttachmentSuccess(result);
    }
}
