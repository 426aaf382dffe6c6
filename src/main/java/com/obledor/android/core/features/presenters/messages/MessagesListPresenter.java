/*
 * Fetches inbox, outbox and deleted message lists through MessagesModel and passes each outcome to
 * a MessagesListView through Moxy's view state. Each of the three request methods checks its
 * input, stores the component tag, replaces the model with a new one that calls back into this
 * presenter, and starts its request. Each list kind has its own pair of success and failure
 * callbacks. Every callback hides loading only when BaseModel.existPendingTasks returns false for
 * the stored tag, then forwards a MessageListOutput or the error to the view.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessagesListView;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import core.MessagesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MessagesListPresenter<T extends MessagesListView> extends BasePresenter<T> implements MessagesModel.MessagesListListener {

    private static final String TAG = "MessagesListPresenter";

    /**
     * Replaced by a new model on every list request. The field keeps only the latest model, and
     * nothing in this class cancels an earlier one.
     */
    private MessagesModel messagesModel;

    /**
     * One tag is shared by all three list kinds. If an inbox request is followed by an outbox
     * request before the inbox reply arrives, the inbox callbacks check the outbox tag.
     */
    private Integer componentTag;

    public void getInboxMessages(MessagesListInput input) {
        // A null input fails right away through the inbox failure path with code "5". No loading
        // is shown and no model is built.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInboxMessagesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            messagesModel = new MessagesModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            messagesModel.getInboxMessages(input);
        }
    }

    public void getOutboxMessages(MessagesListInput input) {
        // Same null handling, reported through the outbox failure callback.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOutboxMessagesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            messagesModel = new MessagesModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            messagesModel.getOutboxMessages(input);
        }
    }

    public void getDeletedMessages(MessagesListInput input) {
        // Same null handling, reported through the deleted-list failure callback.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDeletedMessagesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            messagesModel = new MessagesModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            // The deleted list is requested through the model's getMessagesList, not through a
            // method named for deleted messages like the inbox and outbox calls.
            messagesModel.getMessagesList(input);
        }
    }

    @Override
    public void onGetInboxMessagesFailed(String errorMessage, ErrorObj errorObj) {
        // Loading is hidden before the error is forwarded. It stays visible while BaseModel
        // reports pending tasks for the tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetInboxMessagesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetInboxMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The response body is wrapped as a MessageListOutput. A null response reaches the view as
        // a null output.
        MessageListOutput objectOutput = null;
        if (response != null)
            objectOutput = new MessageListOutput(response.body());
        getViewState().onGetInboxMessagesSuccess(objectOutput);
    }

    @Override
    public void onGetOutboxMessagesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetOutboxMessagesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetOutboxMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Same wrapping as the inbox path. A null response gives a null output.
        MessageListOutput objectOutput = null;
        if (response != null)
            objectOutput = new MessageListOutput(response.body());
        getViewState().onGetOutboxMessagesSuccess(objectOutput);
    }

    @Override
    public void onGetDeletedMessagesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetDeletedMessagesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetDeletedMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Same wrapping again. A null response gives the view a null output.
        MessageListOutput objectOutput = null;
        if (response != null)
            objectOutput = new MessageListOutput(response.body());
        getViewState().onGetDeletedMessagesSuccess(objectOutput);
    }
}
