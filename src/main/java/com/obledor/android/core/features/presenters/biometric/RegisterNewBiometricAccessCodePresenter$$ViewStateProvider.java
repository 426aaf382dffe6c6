/*
 * Through this provider Moxy builds the view state of RegisterNewBiometricAccessCodePresenter.
 * View commands are kept there so that views attaching later can receive them.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state RegisterNewBiometricAccessCodePresenter routes its view calls through.
 */
public class RegisterNewBiometricAccessCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call yields a separate state object.
        return new RegisterNewBiometricAccessCodeView$$State();
    }
}
