/*
 * Returns a new IntegratedPositionView$$State per getViewState call, giving each presenter its own
 * command queue, which Moxy replays to views that attach after the calls were made.
 */
package com.obledor.android.core.features.presenters.integratedPosition;

import com.obledor.android.core.features.views.integratedPosition.IntegratedPositionView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state IntegratedPositionPresenter routes its view calls through.
 */
public class IntegratedPositionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IntegratedPositionView$$State();
    }
}
