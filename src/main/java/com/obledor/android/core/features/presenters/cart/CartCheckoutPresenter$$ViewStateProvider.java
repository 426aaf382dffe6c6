/*
 * Returns the Moxy view state for CartCheckoutPresenter, a CartCheckoutView$$State that relays
 * commands to attached views.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.features.views.cart.CartCheckoutView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CartCheckoutPresenter routes its view calls through.
 */
public class CartCheckoutPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance per call, with no state kept by this class.
        return new CartCheckoutView$$State();
    }
}
