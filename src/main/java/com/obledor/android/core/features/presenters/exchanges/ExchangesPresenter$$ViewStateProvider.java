/*
 * Gives ExchangesPresenter an ExchangesView$$State as its Moxy view state, which carries its
 * commands to attached views.
 */
package com.obledor.android.core.features.presenters.exchanges;

import com.obledor.android.core.features.views.exchanges.ExchangesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ExchangesPresenter routes its view calls through.
 */
public class ExchangesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance every call, and this class stores none.
        return new ExchangesView$$State();
    }
}
