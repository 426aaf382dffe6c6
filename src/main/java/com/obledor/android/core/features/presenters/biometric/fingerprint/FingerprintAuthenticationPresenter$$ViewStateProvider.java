/*
 * Hands Moxy the FingerprintAuthenticationView$$State that FingerprintAuthenticationPresenter's
 * view commands pass through. Moxy applies those commands to each attached view according to each
 * command's strategy.
 */
package com.obledor.android.core.features.presenters.biometric.fingerprint;

import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state FingerprintAuthenticationPresenter routes its view calls through.
 */
public class FingerprintAuthenticationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new state object on every call, and this class caches nothing.
        return new FingerprintAuthenticationView$$State();
    }
}
