/*
 * Supplies the CreditCardPaymentView$$State that Moxy places between CreditCardPaymentPresenter
 * and its attached views.
 */
package com.obledor.android.core.features.presenters.creditCards.payments;

import com.obledor.android.core.features.views.creditCards.payments.CreditCardPaymentView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CreditCardPaymentPresenter routes its view calls through.
 */
public class CreditCardPaymentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call creates a new object, and no instance is cached here.
        return new CreditCardPaymentView$$State();
    }
}
