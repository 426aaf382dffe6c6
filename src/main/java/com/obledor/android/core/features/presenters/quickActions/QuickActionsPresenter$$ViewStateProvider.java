/*
 * Binds QuickActionsPresenter to QuickActionsView$$State, through which Moxy queues and replays
 * that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.quickActions;

import com.obledor.android.core.features.views.quickActions.QuickActionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state QuickActionsPresenter routes its view calls through.
 */
public class QuickActionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new state rather than a shared one.
        return new QuickActionsView$$State();
    }
}
