/*
 * Supplies Moxy with the view state for CRAPaymentsPresenter; every getViewState() call here
 * returns a new CRAPaymentsView$$State instance rather than a shared one.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.views.craPayments.CRAPaymentsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CRAPaymentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CRAPaymentsView$$State();
    }
}
