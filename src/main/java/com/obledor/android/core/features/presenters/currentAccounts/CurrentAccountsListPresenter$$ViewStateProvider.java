/*
 * Supplies CurrentAccountsListPresenter's Moxy view state, a CurrentAccountsListView$$State that
 * holds its commands for attached views.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CurrentAccountsListPresenter routes its view calls through.
 */
public class CurrentAccountsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance on every call, and this class stores none.
        return new CurrentAccountsListView$$State();
    }
}
