/*
 * Pairs ChangeCreditLimitPresenter with a ChangeCreditLimitView$$State, through which Moxy routes
 * its commands to attached views.
 */
package com.obledor.android.core.features.presenters.creditCards.changeLimit;

import com.obledor.android.core.features.views.creditCards.changeLimit.ChangeCreditLimitView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ChangeCreditLimitPresenter routes its view calls through.
 */
public class ChangeCreditLimitPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new instance on each call, and this class stores nothing.
        return new ChangeCreditLimitView$$State();
    }
}
