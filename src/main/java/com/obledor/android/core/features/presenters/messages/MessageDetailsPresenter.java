/*
 * Loads one message's details through MessagesModel and passes the result to a MessageDetailsView
 * through Moxy's view state. getMessageDetails checks the input, stores its component tag, makes a
 * model that calls back into this presenter, and starts the request. The success and failure
 * callbacks hide loading only when BaseModel.existPendingTasks returns false for the stored tag,
 * then forward the result. cleanCacheMessageDetail works apart from this flow: it removes the
 * cached detail response from NetworkService.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;

import core.MessagesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MessageDetailsPresenter<T extends MessageDetailsView> extends BasePresenter<T> implements MessagesModel.MessageDetailsListener {

    private static final String TAG = "MessageDetailsPresenter";

    /**
     * Tag of the latest request, read by both callbacks. A newer getMessageDetails call replaces
     * it even if an older reply is still outstanding.
     */
    private Integer componentTag;

    public void getMessageDetails(MessageDetailsInput input) {
        // A null input is reported to the view straight away with code "5". No model is created
        // and no loading is shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMessageDetailsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            MessagesModel messagesModel = new MessagesModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            messagesModel.getMessageDetails(input);
        }
    }

    @Override
    public void onMessageDetailsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onMessageDetailsFailed(errorMessage, errorObj);
    }

    @Override
    public void onMessageDetailsSuccess(Response<ResponseMessage> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The whole response body is wrapped in the output. A null response gives the view a null
        // output.
        MessageDetailsOutput objectOutput = null;
        if (response != null)
            objectOutput = new MessageDetailsOutput(response.body());
        getViewState().onMessageDetailsSuccess(objectOutput);
    }

    /**
     * Drops the response that NetworkService cached under the message-detail path. It does not use
     * componentTag and does not touch a request in progress.
     */
    public void cleanCacheMessageDetail() {
        NetworkService.cleanResponseFromCache("private/messaging/messageDetail");
    }
}
