/*
 * Gives Moxy a WatchSettingsView$$State, the layer through which WatchSettingsPresenter reaches
 * its views.
 */
package com.obledor.android.core.features.presenters.watchSettings;

import com.obledor.android.core.features.views.watchSettings.WatchSettingsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state WatchSettingsPresenter routes its view calls through.
 */
public class WatchSettingsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call makes a new state; the provider keeps none.
        return new WatchSettingsView$$State();
    }
}
