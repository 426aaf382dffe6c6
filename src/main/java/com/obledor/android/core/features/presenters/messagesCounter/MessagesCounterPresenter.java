/*
 * Asks a MessagesCounterModel for the number of new messages and relays the answer to the Moxy
 * view state. The presenter is itself the model's listener. getMessagesNewCount stores the input's
 * component tag before starting the model. Both callbacks read that tag to decide whether the
 * loading indicator can be hidden.
 */
package com.obledor.android.core.features.presenters.messagesCounter;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

import core.MessagesCounterModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MessagesCounterPresenter<T extends MessagesCounterView> extends BasePresenter<T> implements MessagesCounterModel.MessagesCounterListener {

    private static final String TAG = MessagesCounterPresenter.class.getSimpleName();
    /**
     * Tag of the component behind the latest request. Each call overwrites it, so overlapping
     * requests share whichever tag came last.
     */
    private Integer componentTag;

    public void getMessagesNewCount(BaseInput input) {
        // A null input is reported as a failure with error code "5" and the invalid-input text. No
        // model is created and loading is not shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetMessagesCounterFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        MessagesCounterModel messagesCounterModel = new MessagesCounterModel(this);

        // Loading is shown only when BaseModel reports no pending tasks for this tag, so a
        // component with work already running does not trigger it again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        messagesCounterModel.getMessagesCounter(input);
    }

    @Override
    public void onGetMessagesCounterFailed(String message, ErrorObj error) {
        // The indicator stays visible while other tasks for the same component are still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetMessagesCounterFailed(message, error);
    }

    @Override
    public void onGetMessagesCounterSuccess(Response<ResponseMessageNewCount> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response becomes a null success payload. Otherwise the body is forwarded as is,
        // and it may itself be null.
        if (response != null) {
            getViewState().onGetMessagesCounterSuccess(response.body());
        } else {
            getViewState().onGetMessagesCounterSuccess(null);
        }
    }
}
