/*
 * Supplies Moxy with a CardAccountsView$$State, the object that stands between
 * CardAccountsPresenter and its attached views.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.features.views.cardAccount.CardAccountsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CardAccountsPresenter routes its view calls through.
 */
public class CardAccountsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a fresh instance on every call, and this class keeps no field.
        return new CardAccountsView$$State();
    }
}
