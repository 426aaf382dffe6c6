/*
 * Gives Moxy the state object that sits between TransactionLimitsValidationPresenter and its
 * views, a TransactionLimitsValidationView$$State.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow;

import com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state TransactionLimitsValidationPresenter routes its view calls through.
 */
public class TransactionLimitsValidationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new instance, so no state object is shared between callers.
        return new TransactionLimitsValidationView$$State();
    }
}
