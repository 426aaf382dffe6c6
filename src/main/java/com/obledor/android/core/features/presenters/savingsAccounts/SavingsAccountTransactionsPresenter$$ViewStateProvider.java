/*
 * Binds SavingsAccountTransactionsPresenter to SavingsAccountTransactionsView$$State, the Moxy
 * view state that buffers that presenter's view commands for replay.
 */
package com.obledor.android.core.features.presenters.savingsAccounts;

import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountTransactionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SavingsAccountTransactionsPresenter routes its view calls through.
 */
public class SavingsAccountTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a separate instance, so recorded commands are never shared between
        // presenters.
        return new SavingsAccountTransactionsView$$State();
    }
}
