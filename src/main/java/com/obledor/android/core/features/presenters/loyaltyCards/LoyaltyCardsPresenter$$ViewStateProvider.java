/*
 * Binds LoyaltyCardsPresenter to LoyaltyCardsView$$State, the Moxy view state that records and
 * replays its view commands.
 */
package com.obledor.android.core.features.presenters.loyaltyCards;

import com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoyaltyCardsPresenter routes its view calls through.
 */
public class LoyaltyCardsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance on every call, so two presenters never share replayed state.
        return new LoyaltyCardsView$$State();
    }
}
