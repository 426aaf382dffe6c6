/*
 * Sends a push-token update through a model and passes the result on to the view. `update` builds
 * a header map that holds the configured username under "ITSAPP-USER". It then hands the input and
 * headers to a new `PushTokenModel`, with this presenter as the listener. Success wraps the
 * response body in an `UpdatePushTokenOutput`, and failure forwards the message and error
 * unchanged.
 */
package com.obledor.android.core.features.presenters.updatePushToken;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.updatePushToken.UpdatePushTokenView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.updatePushToken.UpdatePushTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.updatePushToken.ResponseUpdatePushToken;
import com.obledor.android.core.model.output.updatePushToken.UpdatePushTokenOutput;

import core.PushTokenModel;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class UpdatePushTokenPresenter<T extends UpdatePushTokenView> extends BasePresenter<T> implements PushTokenModel.PushTokenListener {


    @Override
    public void onUpdatePushTokenSuccess(Response<ResponseUpdatePushToken> response) {
        // A null response produces no view callback at all, so the view gets neither success nor
        // failure on that path.
        if (response != null)
            getViewState().onUpdatePushTokenSuccess(new UpdatePushTokenOutput(response.body()));
    }

    @Override
    public void onUpdatePushTokenFailed(String message, ErrorObj error) {
        getViewState().onUpdatePushTokenFailed(message, error);
    }

    public void update(UpdatePushTokenInput updatePushTokenInput) {
        // The double-brace initializer is an anonymous `HashMap` subclass whose instance block
        // fills the single header while the map is being built.
        HashMap<String, String> authHeader = new HashMap<String, String>() {{
            put("ITSAPP-USER", ConfigData.getConfigUsername());
        }};
        new PushTokenModel(this).updatePushToken(updatePushTokenInput, authHeader);
    }
}
