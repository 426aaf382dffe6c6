/*
 * Creates a separate SecurityConfigurationsView$$State for each call, so presenters never share
 * view commands, and Moxy replays each queue to views that attach afterwards.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.SecurityConfigurationsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SecurityConfigurationsPresenter routes its view calls through.
 */
public class SecurityConfigurationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SecurityConfigurationsView$$State();
    }
}
