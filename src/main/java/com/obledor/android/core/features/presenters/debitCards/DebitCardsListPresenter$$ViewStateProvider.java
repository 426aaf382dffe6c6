/*
 * Supplies DebitCardsListPresenter with a DebitCardsListView$$State, the Moxy view state that
 * relays its commands to attached views.
 */
package com.obledor.android.core.features.presenters.debitCards;

import com.obledor.android.core.features.views.debitCards.DebitCardsListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state DebitCardsListPresenter routes its view calls through.
 */
public class DebitCardsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance per call, and nothing is stored here.
        return new DebitCardsListView$$State();
    }
}
