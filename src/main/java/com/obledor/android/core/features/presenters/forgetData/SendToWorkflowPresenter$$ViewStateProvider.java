/*
 * Links SendToWorkflowPresenter to a SendToWorkflowView$$State, through which Moxy routes the
 * presenter's commands to attached views.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.features.views.forgetData.SendToWorkflowView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SendToWorkflowPresenter routes its view calls through.
 */
public class SendToWorkflowPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a fresh instance on each call, and this class stores nothing.
        return new SendToWorkflowView$$State();
    }
}
