/*
 * Moxy asks this provider for the view state of CountriesListPresenter, which keeps view commands
 * so that views attaching later can receive them.
 */
package com.obledor.android.core.features.presenters.accountOpening;

import com.obledor.android.core.features.views.accountOpening.CountriesListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CountriesListPresenter routes its view calls through.
 */
public class CountriesListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state is built on each call; none is shared.
        return new CountriesListView$$State();
    }
}
