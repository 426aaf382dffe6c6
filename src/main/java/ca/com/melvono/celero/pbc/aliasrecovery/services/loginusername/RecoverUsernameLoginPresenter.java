/*
 * Runs the login step of username recovery for a RecoverUsernameLoginView. doLogin shows loading,
 * builds a fresh model for the request and listens for its result. Each outcome first hides
 * loading and then forwards the response or error to the view state, so loading is always closed
 * before the screen reacts.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class RecoverUsernameLoginPresenter extends BasePresenter<RecoverUsernameLoginView> implements
        RecoverUsernameLoginModel.RecoverUsernameLoginListener {

    public void doLogin(RecoverUsernameLoginRequest creator) {
        getViewState().showLoading();
        RecoverUsernameLoginModel model = new RecoverUsernameLoginModel();
        // The task id passed on is the hash code of the ContactInfoPresenter class object, the
        // same value the contact presenter uses.
        model.recoverAliasLogin(ContactInfoPresenter.class.hashCode(), creator, this);
    }

    @Override
    public void onRecoverUsernameLoginSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onRecoverUsernameLoginSuccess(response);
    }

    @Override
    public void onRecoverUsernameLoginFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onRecoverUsernameLoginFailed(errorMessage, errorObj);
    }
}
