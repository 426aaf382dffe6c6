/*
 * Creates, for Moxy, the view state of DeleteBiometricAccessCodePresenter, which stores view
 * commands so they can be applied to views that attach later.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.features.views.biometric.DeleteBiometricAccessCodeView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state DeleteBiometricAccessCodePresenter routes its view calls through.
 */
public class DeleteBiometricAccessCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Nothing is cached; every call builds a new state.
        return new DeleteBiometricAccessCodeView$$State();
    }
}
