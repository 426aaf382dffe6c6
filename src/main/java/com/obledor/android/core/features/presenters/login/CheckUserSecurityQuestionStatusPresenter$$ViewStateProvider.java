/*
 * Returns a new CheckUserSecurityQuestionStatusView$$State each time Moxy asks, so every presenter
 * holds its own queue of view commands, which is replayed to views that attach later.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CheckUserSecurityQuestionStatusPresenter routes its view calls through.
 */
public class CheckUserSecurityQuestionStatusPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CheckUserSecurityQuestionStatusView$$State();
    }
}
