/*
 * Starts the username request and relays both outcomes to the view state; the presenter acts as
 * its own UsernameModel listener.
 */
package ca.com.melvono.celero.pvt.settings.username;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import moxy.InjectViewState;

@InjectViewState
public class UsernamePresenter extends BasePresenter<UsernameView> implements UsernameModel.UsernameListener {

    public void getUsername() {
        // A new model is made for each request; the class hashCode is the serviceRequest tag, so
        // every request from this presenter shares it.
        new UsernameModel().getUsername(UsernamePresenter.class.hashCode(), this);
    }

    @Override
    public void onGetUsernameSuccess(ResponseBase64 response) {
        getViewState().onGetUsernameSuccess(response);
    }

    @Override
    public void onGetUsernameFailed(String message, ErrorObj errorObj) {
        getViewState().onGetUsernameFailed(message, errorObj);
    }
}
