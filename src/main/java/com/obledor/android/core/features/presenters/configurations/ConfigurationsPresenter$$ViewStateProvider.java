/*
 * Gives ConfigurationsPresenter a ConfigurationsView$$State as its Moxy view state, which relays
 * the presenter's commands to attached views.
 */
package com.obledor.android.core.features.presenters.configurations;

import com.obledor.android.core.features.views.configurations.ConfigurationsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ConfigurationsPresenter routes its view calls through.
 */
public class ConfigurationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance on every call, with no caching here.
        return new ConfigurationsView$$State();
    }
}
