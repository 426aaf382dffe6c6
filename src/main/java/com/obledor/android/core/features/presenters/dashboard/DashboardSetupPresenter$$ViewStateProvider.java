/*
 * Gives Moxy a DashboardSetupView$$State as the view state behind DashboardSetupPresenter's
 * commands.
 */
package com.obledor.android.core.features.presenters.dashboard;

import com.obledor.android.core.features.views.dashboard.DashboardSetupView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state DashboardSetupPresenter routes its view calls through.
 */
public class DashboardSetupPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new object every call, and this class caches nothing.
        return new DashboardSetupView$$State();
    }
}
