/*
 * Builds a fresh LoginView$$State per call, so each presenter queues its own view commands and
 * Moxy replays them to views that attach later.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.LoginView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoginPresenter routes its view calls through.
 */
public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginView$$State();
    }
}
