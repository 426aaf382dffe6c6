/*
 * Binds OperationsFilterPresenter to OperationsFilterView$$State, through which Moxy queues and
 * replays that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.features.views.operation.OperationsFilterView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OperationsFilterPresenter routes its view calls through.
 */
public class OperationsFilterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call creates a distinct instance, so recorded state is never shared.
        return new OperationsFilterView$$State();
    }
}
