/*
 * Requests the available message types through MessagesModel and passes them to a
 * MessagesTypesView through Moxy's view state. getMessageTypes checks the input, stores its
 * component tag, creates a model that calls back into this presenter, and asks it for the types.
 * The two callbacks hide loading only when BaseModel.existPendingTasks returns false for that tag,
 * then forward the output or the error. cleanCacheMessagesTypes clears the cached types response
 * on its own, apart from this flow.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessagesTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;

import core.MessagesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MessagesTypesPresenter<T extends MessagesTypesView> extends BasePresenter<T> implements MessagesModel.MessagesTypesListener {

    private static final String TAG = "MessagesTypesPresenter";

    /**
     * Tag of the latest types request, read by both callbacks. A newer request replaces it before
     * an older reply is handled.
     */
    private Integer componentTag;

    public void getMessageTypes(BaseInput input) {
        // Any BaseInput is accepted. Only null is rejected, at once, with code "5" and without
        // showing loading.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetMessagesTypesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            MessagesModel messagesModel = new MessagesModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            messagesModel.requestMessagesTypes(input);
        }
    }

    @Override
    public void onGetMessagesTypesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetMessagesTypesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetMessagesTypesSuccess(Response<ResponseMessagesTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The response body is wrapped whole. A null response reaches the view as a null output.
        MessagesTypesOutput objectOutput = null;
        if (response != null)
            objectOutput = new MessagesTypesOutput(response.body());
        getViewState().onGetMessagesTypesSuccess(objectOutput);
    }

    /**
     * Removes the response that NetworkService cached under the message-types path. It does not
     * use componentTag.
     */
    public void cleanCacheMessagesTypes() {
        NetworkService.cleanResponseFromCache("private/messaging/messageTypes");
    }
}
