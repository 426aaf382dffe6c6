/*
 * Binds ChequeTypesPresenter to a ChequeTypesView$$State, the Moxy view state that holds its
 * commands for attached views.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.features.views.cheques.ChequeTypesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ChequeTypesPresenter routes its view calls through.
 */
public class ChequeTypesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new instance on each call, without caching it.
        return new ChequeTypesView$$State();
    }
}
