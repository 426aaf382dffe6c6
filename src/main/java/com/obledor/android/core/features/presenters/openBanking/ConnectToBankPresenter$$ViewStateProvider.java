/*
 * Binds ConnectToBankPresenter to ConnectToBankView$$State, the Moxy view state that keeps view
 * commands for replay.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.features.views.openBanking.ConnectToBankView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ConnectToBankPresenter routes its view calls through.
 */
public class ConnectToBankPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state per call keeps each presenter's commands apart.
        return new ConnectToBankView$$State();
    }
}
