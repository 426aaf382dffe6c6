/*
 * Moxy gets the view state of BiometricSettingsManagerPresenter here. The state buffers view
 * commands so that a recreated view can receive them again.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state BiometricSettingsManagerPresenter routes its view calls through.
 */
public class BiometricSettingsManagerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new object.
        return new BiometricSettingsManagerView$$State();
    }
}
