/*
 * Returns a fresh LoansPaymentsPlanView$$State per getViewState call, so each presenter instance
 * queues its own view commands for Moxy to replay to views attached later.
 */
package com.obledor.android.core.features.presenters.loansPaymentsPlan;

import com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoansPaymentsPlanPresenter routes its view calls through.
 */
public class LoansPaymentsPlanPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoansPaymentsPlanView$$State();
    }
}
