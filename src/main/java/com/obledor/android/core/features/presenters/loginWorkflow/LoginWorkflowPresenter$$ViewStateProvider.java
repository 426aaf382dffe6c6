/*
 * Returns a new LoginWorkflowView$$State on every getViewState call, so each presenter keeps its
 * own queue of view commands, which Moxy replays to views that attach later.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoginWorkflowPresenter routes its view calls through.
 */
public class LoginWorkflowPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginWorkflowView$$State();
    }
}
