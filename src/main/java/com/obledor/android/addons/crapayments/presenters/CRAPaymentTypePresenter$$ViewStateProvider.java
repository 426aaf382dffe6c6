/*
 * Gives Moxy the view state for CRAPaymentTypePresenter: each getViewState call builds a new
 * PaymentTypeView$$State instance.
 */
package com.obledor.android.addons.crapayments.presenters;

import com.obledor.android.addons.crapayments.views.PaymentTypeView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CRAPaymentTypePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PaymentTypeView$$State();
    }
}
