/*
 * Gives Moxy the view state for EBMKCRAPaymentGstHst34FileAndPayEditPresenter: getViewState
 * returns a new EBMKCRAPaymentGstHst34FileAndPayEditView$$State, through which the presenter's
 * view commands pass.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EBMKCRAPaymentGstHst34FileAndPayEditPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EBMKCRAPaymentGstHst34FileAndPayEditView$$State();
    }
}
