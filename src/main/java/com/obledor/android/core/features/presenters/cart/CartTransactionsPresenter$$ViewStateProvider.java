/*
 * Provides a CartTransactionsView$$State as the Moxy view state behind CartTransactionsPresenter's
 * view commands.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.features.views.cart.CartTransactionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CartTransactionsPresenter routes its view calls through.
 */
public class CartTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call yields a new object, and nothing here holds state between calls.
        return new CartTransactionsView$$State();
    }
}
