/*
 * Pairs SettingsConfigurationsPresenter with a SettingsConfigurationView$$State, the Moxy view
 * state that applies its commands to attached views.
 */
package com.obledor.android.core.features.presenters.configurations;

import com.obledor.android.core.features.views.configurations.SettingsConfigurationView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SettingsConfigurationsPresenter routes its view calls through.
 */
public class SettingsConfigurationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new object each time, and this class holds no state.
        return new SettingsConfigurationView$$State();
    }
}
