/*
 * Returns a fresh SelectProfileView$$State each time, so every presenter instance keeps its own
 * view commands, which Moxy replays to views that attach later.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.SelectProfileView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SelectProfilePresenter routes its view calls through.
 */
public class SelectProfilePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectProfileView$$State();
    }
}
