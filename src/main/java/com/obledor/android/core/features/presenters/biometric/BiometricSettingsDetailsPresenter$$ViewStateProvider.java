/*
 * Gives BiometricSettingsDetailsPresenter its view state through Moxy. Commands sent to the view
 * pass through that state and can reach views that attach later.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state BiometricSettingsDetailsPresenter routes its view calls through.
 */
public class BiometricSettingsDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance is built every time.
        return new BiometricSettingsDetailsView$$State();
    }
}
