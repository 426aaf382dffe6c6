/*
 * Binds SavingsAccountsListPresenter to SavingsAccountsListView$$State, through which Moxy records
 * and replays that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.savingsAccounts;

import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountsListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SavingsAccountsListPresenter routes its view calls through.
 */
public class SavingsAccountsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state per call, so command histories never mix between presenters.
        return new SavingsAccountsListView$$State();
    }
}
