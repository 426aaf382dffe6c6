/*
 * Drives the register-external-alerts screen. registerExternalAlert shows loading and starts the
 * model with this presenter as listener, and the two listener callbacks hide loading and pass the
 * outcome on to the view state.
 */
package ca.com.melvono.celero.pvt.alerts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class RegisterExternalAlertsPresenter extends BasePresenter<RegisterExternalAlertsView> implements RegisterExternalAlertsModel.RegisterExternalAlertListener {

    @Override
    public void onRegisterExternalAlertFailed(String str, ErrorObj errorObj) {
        // Loading is hidden before the result is delivered, on failure as on success, so the
        // spinner is cleared whichever way the request ends.
        getViewState().hideLoading();
        getViewState().onRegisterExternalAlertFailed(str, errorObj);
    }

    @Override
    public void onRegisterExternalAlertSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onRegisterExternalAlertSuccess(response);
    }

    public void registerExternalAlert(RegisterExternalAlertsRequest registerExternalAlertsRequest) {
        getViewState().showLoading();
        RegisterExternalAlertsModel registerExternalAlertsModel = new RegisterExternalAlertsModel();
        // The task id is the presenter class's hash code, the same value for every call made from
        // this presenter in a run.
        registerExternalAlertsModel.registerExternalAlert(RegisterExternalAlertsPresenter.class.hashCode(), registerExternalAlertsRequest, this);
    }

}
