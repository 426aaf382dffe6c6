/*
 * Builds a new UserLoginQuestionsView$$State on every getViewState call, so each presenter queues
 * its own commands and Moxy replays them to views attached later.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.UserLoginQuestionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UserLoginQuestionsPresenter routes its view calls through.
 */
public class UserLoginQuestionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UserLoginQuestionsView$$State();
    }
}
