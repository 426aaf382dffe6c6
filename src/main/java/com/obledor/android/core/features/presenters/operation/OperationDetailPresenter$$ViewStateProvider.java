/*
 * Binds OperationDetailPresenter to OperationDetailView$$State, which Moxy uses to record view
 * commands and replay them on attach.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.features.views.operation.OperationDetailView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OperationDetailPresenter routes its view calls through.
 */
public class OperationDetailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call returns a new state, never a shared one.
        return new OperationDetailView$$State();
    }
}
