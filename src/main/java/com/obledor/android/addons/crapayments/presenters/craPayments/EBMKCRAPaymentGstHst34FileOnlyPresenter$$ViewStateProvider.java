/*
 * Supplies Moxy with the view state for the file-only presenter; each getViewState call builds a
 * new EBMKCRAPaymentsGstHst34FileOnlyView$$State that holds the commands the presenter sends its
 * view.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EBMKCRAPaymentGstHst34FileOnlyPresenter$$ViewStateProvider extends ViewStateProvider {
    public EBMKCRAPaymentGstHst34FileOnlyPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EBMKCRAPaymentsGstHst34FileOnlyView$$State();
    }
}
