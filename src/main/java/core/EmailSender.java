/*
 * Sends two kinds of email requests through the shared network service: one carries document
 * elements as an attachment, and one is tied to an operation id. Each public method builds its
 * request body from the input plus the customer name held in the session singleton, and merges the
 * input's extra headers. Once NetworkService supplies a service, the method runs the call under
 * the input's component tag, with a new callback object that receives this instance. Each listener
 * interface pairs a success method, which receives the raw Response, with a failure method, which
 * receives the code and the error object.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.email.EmailDocumentAttachmentInput;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.email.RequestEmailWithAttachment;
import com.obledor.android.core.model.network.request.email.RequestSendEmailOperation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class EmailSender extends BaseModel {

    public final SendEmailOperationListener operationListener;
    public final SendEmailWithAttachmentListener attachmentListener;

    public EmailSender(EmailSender.SendEmailOperationListener sendEmailOperationListener, EmailSender.SendEmailWithAttachmentListener listener) {
        operationListener = sendEmailOperationListener;
        attachmentListener = listener;
    }

    public void sendEmailWithAttachment(final EmailDocumentAttachmentInput input) {

        final SendEmailWithAttachmentHandler callback = new SendEmailWithAttachmentHandler(this);

        // The template name is fixed to "GenericProof". The customer name is read from the session
        // at call time, before the network service is obtained.
        final RequestEmailWithAttachment requestEmailWithAttachment = new RequestEmailWithAttachment(
                input.getExtendedProperties(),
                "GenericProof",
                input.getElements(),
                input.getEmailTo(),
                input.getPrintId(),
                SessionInformation.getSingleton().getCustomerName(),
                input.getTitle());

        // Only the input's custom headers are merged, with null passed as the other map.
        HashMap mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());

        // The request and callback are built before this lambda, so the lambda only creates and
        // starts the Retrofit call once a service is available.
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, service -> {

            Call<ResponseGeneric> task = service.sendEmailWithAttachment(requestEmailWithAttachment);

            executeTask(input.getComponentTag(), task, callback);
        });
    }

    public void sendEmailOperation(final EmailDocumentOperationInput input) {

        final SendEmailOperationCallback callback = new SendEmailOperationCallback(this);

        // Unlike the attachment request, this body carries the operation id instead of elements,
        // print id and title, and it has no template name.
        final RequestSendEmailOperation requestSendEmailOperation = new RequestSendEmailOperation(
                input.getExtendedProperties(),
                input.getEmailTo(),
                SessionInformation.getSingleton().getCustomerName(),
                input.getOperationId());

        HashMap mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(mergedHeaders, false, service -> {

            Call<ResponseGeneric> task = service.sendEmailOperation(requestSendEmailOperation);

            executeTask(input.getComponentTag(), task, callback);
        });
    }

    public interface SendEmailWithAttachmentListener {

        void onSendEmailWithAttachmentSuccess(Response<ResponseGeneric> response);

        void onSendEmailWithAttachmentFailed(String errorCode, ErrorObj errorCallback);
    }

    public interface SendEmailOperationListener {

        void onSendEmailOperationSuccess(Response<ResponseGeneric> response);

        void onSendEmailOperationFailed(String errorCode, ErrorObj errorCallback);
    }
}
