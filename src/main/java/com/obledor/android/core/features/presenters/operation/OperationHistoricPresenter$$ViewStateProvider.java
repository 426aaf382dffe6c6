/*
 * Binds OperationHistoricPresenter to OperationHistoricView$$State, the Moxy view state that keeps
 * that presenter's view commands for replay.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.features.views.operation.OperationHistoricView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OperationHistoricPresenter routes its view calls through.
 */
public class OperationHistoricPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Built anew per call, so no commands carry between presenters.
        return new OperationHistoricView$$State();
    }
}
