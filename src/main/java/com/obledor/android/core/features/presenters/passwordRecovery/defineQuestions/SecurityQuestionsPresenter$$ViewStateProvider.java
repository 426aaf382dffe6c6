/*
 * Binds SecurityQuestionsPresenter to SecurityQuestionsView$$State, through which Moxy buffers
 * that presenter's view commands and replays them when a view attaches.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions;

import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SecurityQuestionsPresenter routes its view calls through.
 */
public class SecurityQuestionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new state, so recorded commands stay separate.
        return new SecurityQuestionsView$$State();
    }
}
