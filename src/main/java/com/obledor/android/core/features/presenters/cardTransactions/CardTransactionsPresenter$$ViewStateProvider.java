/*
 * Maps CardTransactionsPresenter to a CardTransactionsView$$State, the Moxy view state that relays
 * its commands to attached views.
 */
package com.obledor.android.core.features.presenters.cardTransactions;

import com.obledor.android.core.features.views.cardTransactions.CardTransactionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CardTransactionsPresenter routes its view calls through.
 */
public class CardTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance per call, and nothing is cached between calls.
        return new CardTransactionsView$$State();
    }
}
