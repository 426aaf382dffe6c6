/*
 * Connects CardAccountsDetailsPresenter to a CardAccountsDetailsView$$State, the Moxy view state
 * that carries the presenter's commands to attached views.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.features.views.cardAccount.CardAccountsDetailsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CardAccountsDetailsPresenter routes its view calls through.
 */
public class CardAccountsDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance each time, so no state is shared between calls.
        return new CardAccountsDetailsView$$State();
    }
}
