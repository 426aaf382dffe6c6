/*
 * Runs registration. register shows loading and passes the caller-built RegisterInput and the
 * forceRegister flag to a new FirstTimeLoginModel, with this presenter as listener. The model's
 * success or failure callback hides loading and forwards the outcome to the view through the Moxy
 * view state.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.register;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.firstTimeLogin.FirstTimeLoginModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class RegisterPresenter extends BasePresenter<RegisterView> implements FirstTimeLoginModel.RegisterListener {
    public void register(RegisterInput params, boolean forceRegister) {
        getViewState().showLoading();
        // forceRegister is passed through unchanged and this class never reads it, while the class
        // hashCode gives every call the same first argument within a process run.
        new FirstTimeLoginModel().register(RegisterPresenter.class.hashCode(), params, this, forceRegister);
    }

    @Override
    public void onRegisterFailed(String errorMessage, ErrorObj errorObj) {
        // On both paths, loading is hidden before the outcome reaches the view.
        getViewState().hideLoading();
        getViewState().onRegisterFailed(errorMessage, errorObj);
    }

    @Override
    public void onRegisterSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onRegisterSuccess(response);
    }
}
