/*
 * Drives the legacy login screen. constructLegacyLoginInput builds the request from two strings.
 * legacyLogin then shows loading and hands that request to a new FirstTimeLoginModel, with this
 * presenter as listener. The model's success or failure callback hides loading and passes the
 * outcome to the view through the Moxy view state, so constructLegacyLoginInput has to run before
 * legacyLogin.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.firstTimeLogin.FirstTimeLoginModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import moxy.InjectViewState;

@InjectViewState
public class LegacyLoginPresenter extends BasePresenter<LegacyLoginView> implements FirstTimeLoginModel.LegacyLoginListener {

    /**
     * Set only by constructLegacyLoginInput and null until it runs; each later legacyLogin call
     * resends whatever object was built last.
     */
    private LegacyLoginInput legacyLoginInput;

    public void constructLegacyLoginInput(String pan, String pac) {
        legacyLoginInput = new LegacyLoginInput();
        // Both fields store the value returned by FetchSecretTask.encryptPasswordInteractionID,
        // not the argument as passed in.
        legacyLoginInput.setPan(FetchSecretTask.encryptPasswordInteractionID(pan));
        legacyLoginInput.setPac(FetchSecretTask.encryptPasswordInteractionID(pac));
    }

    public void legacyLogin() {
        getViewState().showLoading();
        // The class object's hashCode is the same for every instance within one process run, so
        // every LegacyLoginPresenter passes the same first argument.
        new FirstTimeLoginModel().legacyLogin(LegacyLoginPresenter.class.hashCode(), legacyLoginInput, this);
    }

    @Override
    public void onLegacyLoginFailed(String errorMessage, ErrorObj errorObj) {
        // On both the failure and success paths, loading is hidden before the outcome is forwarded
        // to the view.
        getViewState().hideLoading();
        getViewState().onLegacyLoginFailed(errorMessage, errorObj);
    }

    @Override
    public void onLegacyLoginSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onLegacyLoginSuccess(response);
    }
}
