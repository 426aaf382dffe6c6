/*
 * Supplies CreditCardsListPresenter with a CreditCardsListView$$State, which Moxy uses to hold and
 * apply its view commands.
 */
package com.obledor.android.core.features.presenters.creditCards;

import com.obledor.android.core.features.views.creditCards.CreditCardsListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CreditCardsListPresenter routes its view calls through.
 */
public class CreditCardsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new object each time, with no caching in this class.
        return new CreditCardsListView$$State();
    }
}
