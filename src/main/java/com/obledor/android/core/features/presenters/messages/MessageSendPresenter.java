/*
 * Sends a new message through MessagesModel and passes the outcome to a MessageSendView through
 * Moxy's view state. sendNewMessage checks the input, stores its component tag, builds a model
 * with this presenter as listener and starts the send. The model answers through
 * onSendMessageSuccess or onSendMessageFailed. Both paths show or hide loading only when
 * BaseModel.existPendingTasks returns false for the stored tag.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import core.MessagesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MessageSendPresenter<T extends MessageSendView> extends BasePresenter<T> implements MessagesModel.SendMessageListener {

    private static final String TAG = "MessageSendPresenter";

    /**
     * Set by each sendNewMessage call and read by both callbacks. A later send therefore changes
     * the tag an earlier send's reply checks.
     */
    private Integer componentTag;

    @Override
    public void onSendMessageFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendMessageFailed(errorMessage, errorObj);
    }

    @Override
    public void onSendMessageSuccess(Response<ResponseMessageSend> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Only the body's result is kept in the output. A null response gives a null output.
        MessageActionOutput objectOutput = null;
        if (response != null)
            objectOutput = new MessageActionOutput(response.body().getResult());
        getViewState().onSendMessageSuccess(objectOutput);
    }

    public void sendNewMessage(MessageSendInput input) {
        // A null input fails straight away with code "5", before any model exists or loading is
        // shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendMessageFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            MessagesModel messagesModel = new MessagesModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            messagesModel.sendMessage(input);
        }
    }
}
