/*
 * Gives CurrenciesPresenter a CurrenciesView$$State as its Moxy view state, which carries its
 * commands to attached views.
 */
package com.obledor.android.core.features.presenters.currencies;

import com.obledor.android.core.features.views.currencies.CurrenciesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CurrenciesPresenter routes its view calls through.
 */
public class CurrenciesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a fresh object on every call, without caching it.
        return new CurrenciesView$$State();
    }
}
