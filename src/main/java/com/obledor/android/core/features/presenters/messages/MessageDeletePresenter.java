/*
 * Deletes a message through MessagesModel and passes the outcome to a MessageDeleteView through
 * Moxy's view state. deleteMessage checks the input, stores its component tag, creates a model
 * with this presenter as listener and starts the request. The model then reports back through
 * onDeleteMessageSuccess or onDeleteMessageFailed. Both the request and the callbacks show or hide
 * loading only when BaseModel.existPendingTasks returns false for the stored tag.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import core.MessagesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MessageDeletePresenter<T extends MessageDeleteView> extends BasePresenter<T> implements MessagesModel.DeleteMessageListener {

    private static final String TAG = "MessageDeletePresenter";

    /**
     * Holds the tag of the latest request. The callbacks read this field, so a second
     * deleteMessage call made before the first reply changes the tag that the first reply checks.
     */
    private Integer componentTag;

    public void deleteMessage(MessageDeleteInput input) {
        // A null input fails at once with error code "5" and the invalid-input message. Loading is
        // not shown, and componentTag keeps its old value.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteMessageFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            MessagesModel messagesModel = new MessagesModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            messagesModel.deleteMessage(input);
        }
    }

    @Override
    public void onDeleteMessageFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onDeleteMessageFailed(errorMessage, errorObj);
    }

    @Override
    public void onDeleteMessageSuccess(Response<ResponseMessageDelete> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response still reaches the view, as a null output.
        MessageActionOutput objectOutput = null;
        if (response != null)
            objectOutput = new MessageActionOutput(response.body().getResult());
        getViewState().onDeleteMessageSuccess(objectOutput);
    }
}
