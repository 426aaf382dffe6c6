/*
 * Provides ChangeCardPaymentOptionsPresenter's Moxy view state, a
 * ChangeCardPaymentOptionsView$$State that takes the presenter's commands and applies them to
 * attached views.
 */
package com.obledor.android.core.features.presenters.creditCards.changeCardPaymentOptions;

import com.obledor.android.core.features.views.creditCards.changeCardPaymentOptions.ChangeCardPaymentOptionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ChangeCardPaymentOptionsPresenter routes its view calls through.
 */
public class ChangeCardPaymentOptionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a fresh instance every time, so nothing is shared between calls.
        return new ChangeCardPaymentOptionsView$$State();
    }
}
