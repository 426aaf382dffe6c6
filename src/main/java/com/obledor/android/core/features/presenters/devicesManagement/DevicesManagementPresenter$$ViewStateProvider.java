/*
 * Binds DevicesManagementPresenter to a DevicesManagementView$$State, which Moxy uses to carry its
 * commands to attached views.
 */
package com.obledor.android.core.features.presenters.devicesManagement;

import com.obledor.android.core.features.views.devicesManagement.DevicesManagementView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state DevicesManagementPresenter routes its view calls through.
 */
public class DevicesManagementPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance each time, so no state is shared between calls.
        return new DevicesManagementView$$State();
    }
}
