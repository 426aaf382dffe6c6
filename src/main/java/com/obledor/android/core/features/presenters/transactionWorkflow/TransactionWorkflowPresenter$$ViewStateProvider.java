/*
 * Returns, for TransactionWorkflowPresenter, the Moxy view state of TransactionWorkflowView
 * through which its view commands pass.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow;

import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state TransactionWorkflowPresenter routes its view calls through.
 */
public class TransactionWorkflowPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state is made per call rather than kept in a field.
        return new TransactionWorkflowView$$State();
    }
}
