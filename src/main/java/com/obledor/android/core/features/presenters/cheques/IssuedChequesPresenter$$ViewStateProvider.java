/*
 * Provides IssuedChequesPresenter with an IssuedChequesView$$State, through which Moxy relays its
 * view commands to attached views.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.features.views.cheques.IssuedChequesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state IssuedChequesPresenter routes its view calls through.
 */
public class IssuedChequesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a freshly created state each time, and this class keeps none.
        return new IssuedChequesView$$State();
    }
}
