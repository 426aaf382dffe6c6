/*
 * Binds SecurityQuestionsNoCredentialsPresenter to SecurityQuestionsNoCredentialsView$$State, the
 * Moxy view state that records that presenter's view commands and replays them to attached views.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions;

import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsNoCredentialsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SecurityQuestionsNoCredentialsPresenter routes its view calls through.
 */
public class SecurityQuestionsNoCredentialsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance per call, never one shared between presenters.
        return new SecurityQuestionsNoCredentialsView$$State();
    }
}
