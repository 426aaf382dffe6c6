/*
 * Gives Moxy the view state for CRAPaymentsUpdatePresenter, building a new
 * CRAPaymentsUpdateView$$State on every call to getViewState.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.views.craPayments.CRAPaymentsUpdateView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CRAPaymentsUpdatePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CRAPaymentsUpdateView$$State();
    }
}
