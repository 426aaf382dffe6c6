/*
 * Builds a new LoansAccountsListView$$State on every request, giving each presenter its own record
 * of view commands, which Moxy replays to views that attach afterwards.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.features.views.loansAccounts.LoansAccountsListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoansAccountsListPresenter routes its view calls through.
 */
public class LoansAccountsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoansAccountsListView$$State();
    }
}
