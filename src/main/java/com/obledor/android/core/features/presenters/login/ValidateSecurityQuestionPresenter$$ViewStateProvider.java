/*
 * Returns a new ValidateSecurityQuestionView$$State per call, giving each presenter a private
 * queue of view commands that Moxy replays to views attaching after those calls.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.ValidateSecurityQuestionView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ValidateSecurityQuestionPresenter routes its view calls through.
 */
public class ValidateSecurityQuestionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ValidateSecurityQuestionView$$State();
    }
}
