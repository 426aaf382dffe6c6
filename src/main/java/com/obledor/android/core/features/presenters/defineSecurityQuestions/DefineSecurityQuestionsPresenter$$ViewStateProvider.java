/*
 * Pairs DefineSecurityQuestionsPresenter with a DefineSecurityQuestionsView$$State, through which
 * Moxy applies the presenter's commands to attached views.
 */
package com.obledor.android.core.features.presenters.defineSecurityQuestions;

import com.obledor.android.core.features.views.defineSecurityQuestions.DefineSecurityQuestionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state DefineSecurityQuestionsPresenter routes its view calls through.
 */
public class DefineSecurityQuestionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a fresh object on every call, and this class holds no state.
        return new DefineSecurityQuestionsView$$State();
    }
}
