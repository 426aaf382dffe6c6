/*
 * Sends two kinds of email, an operation email and one with an attachment, through an EmailSender,
 * and reports each outcome to the view. Each send records the input's component tag and builds a
 * new sender with this presenter as both listeners. It shows loading only if no task is pending
 * for that tag, then starts the send. The callbacks hide loading under the same check and forward
 * the message, error or response body. A null input reports failure directly with error code "5".
 */
package com.obledor.android.core.features.presenters.email;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.email.EmailDocumentsView;
import com.obledor.android.core.model.network.objects.email.EmailDocumentAttachmentInput;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import core.EmailSender;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class EmailDocumentsPresenter <T extends EmailDocumentsView> extends BasePresenter<T> implements EmailSender.SendEmailOperationListener, EmailSender.SendEmailWithAttachmentListener {

    /**
     * This is the tag of the latest send, and both callback pairs read it. If both kinds of email
     * are in flight, the loading check uses whichever tag was set last.
     */
    private Integer componentTag;
    private EmailSender emailModel;

    public void sendOperationEmail(EmailDocumentOperationInput emailSendOperationInput) {
        if (emailSendOperationInput != null) {
            componentTag = emailSendOperationInput.getComponentTag();
            // A new sender is created for each call and replaces the one held before.
            emailModel = new EmailSender(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
            emailModel.sendEmailOperation(emailSendOperationInput);
        } else {
            // The failure is sent straight to the view without showing or hiding loading, because
            // no request was started.
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendEmailOperationFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    public void sendEmailWithAttachment(EmailDocumentAttachmentInput sendEmailWithAttachmentInput) {
        if (sendEmailWithAttachmentInput != null) {
            componentTag = sendEmailWithAttachmentInput.getComponentTag();
            emailModel = new EmailSender(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
            // Starts the attachment send after the loading check, so the indicator is already up
            // when the sender begins work.
            emailModel.sendEmailWithAttachment(sendEmailWithAttachmentInput);
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendEmailWithAttachmentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onSendEmailOperationFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only once BaseModel reports no remaining task for the tag.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onSendEmailOperationFailed(message, errorObj);
    }

    @Override
    public void onSendEmailOperationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // A missing Response becomes a null body for the view. An unsuccessful HTTP response also
        // gives a null body through Retrofit's body().
        if (response != null) getViewState().onSendEmailOperationSuccess(response.body());
        else getViewState().onSendEmailOperationSuccess(null);
    }

    @Override
    public void onSendEmailWithAttachmentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onSendEmailWithAttachmentFailed(message, errorObj);
    }

    @Override
    public void onSendEmailWithAttachmentSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // The attachment result uses the same null handling as the operation email.
        if (response != null) getViewState().onSendEmailWithAttachmentSuccess(response.body());
        else getViewState().onSendEmailWithAttachmentSuccess(null);
    }
}
