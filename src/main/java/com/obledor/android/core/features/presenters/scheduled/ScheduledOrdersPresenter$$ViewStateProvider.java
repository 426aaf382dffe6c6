/*
 * Binds ScheduledOrdersPresenter to ScheduledOrdersView$$State, which Moxy uses to buffer view
 * commands and replay them on attach.
 */
package com.obledor.android.core.features.presenters.scheduled;

import com.obledor.android.core.features.views.scheduled.ScheduledOrdersView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ScheduledOrdersPresenter routes its view calls through.
 */
public class ScheduledOrdersPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call creates a new instance rather than sharing one.
        return new ScheduledOrdersView$$State();
    }
}
