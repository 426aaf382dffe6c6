/*
 * Binds PendingOperationsManagementPresenter to PendingOperationsManagementView$$State, which Moxy
 * uses to store that presenter's view commands and replay them on attach.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PendingOperationsManagementPresenter routes its view calls through.
 */
public class PendingOperationsManagementPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call builds its own state, so command histories stay separate.
        return new PendingOperationsManagementView$$State();
    }
}
