/*
 * Binds PendingOperationsFilterPresenter to PendingOperationsFilterView$$State, the Moxy view
 * state that buffers that presenter's view commands while no view is attached.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsFilterView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PendingOperationsFilterPresenter routes its view calls through.
 */
public class PendingOperationsFilterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance per call keeps every presenter's recorded commands apart.
        return new PendingOperationsFilterView$$State();
    }
}
