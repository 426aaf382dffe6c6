/*
 * Creates a new LoansAccountTransactionsView$$State on each getViewState call, so each presenter
 * keeps its own queue of view commands for Moxy to replay to later-attached views.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.features.views.loansAccounts.LoansAccountTransactionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoansAccountTransactionsPresenter routes its view calls through.
 */
public class LoansAccountTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoansAccountTransactionsView$$State();
    }
}
