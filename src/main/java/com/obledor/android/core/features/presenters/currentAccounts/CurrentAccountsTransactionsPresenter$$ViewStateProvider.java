/*
 * Links CurrentAccountsTransactionsPresenter to a CurrentAccountsTransactionsView$$State, the Moxy
 * view state that relays its commands to the views attached to it.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CurrentAccountsTransactionsPresenter routes its view calls through.
 */
public class CurrentAccountsTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new object per call, with nothing cached between calls.
        return new CurrentAccountsTransactionsView$$State();
    }
}
