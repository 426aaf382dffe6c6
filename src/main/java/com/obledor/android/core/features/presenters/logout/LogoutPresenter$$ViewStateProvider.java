/*
 * Builds a fresh LogoutView$$State each time Moxy asks, giving each presenter its own command
 * queue to replay to views attaching later.
 */
package com.obledor.android.core.features.presenters.logout;

import com.obledor.android.core.features.views.logout.LogoutView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LogoutPresenter routes its view calls through.
 */
public class LogoutPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LogoutView$$State();
    }
}
