/*
 * Returns a new AlertCustomerDataView$$State on every getViewState call, so each presenter gets
 * its own queue of view commands, which Moxy replays to views that attach later.
 */
package com.obledor.android.core.features.presenters.generalSettings;

import com.obledor.android.core.features.views.generalSettings.AlertCustomerDataView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state AlertCustomerDataPresenter routes its view calls through.
 */
public class AlertCustomerDataPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AlertCustomerDataView$$State();
    }
}
