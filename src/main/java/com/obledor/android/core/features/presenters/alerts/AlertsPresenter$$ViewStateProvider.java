/*
 * Hands Moxy a new AlertsView$$State whenever AlertsPresenter needs one. The state keeps view
 * commands so that views attaching later can receive them.
 */
package com.obledor.android.core.features.presenters.alerts;

import com.obledor.android.core.features.views.alerts.AlertsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state AlertsPresenter routes its view calls through.
 */
public class AlertsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AlertsView$$State();
    }
}
