/*
 * Supplies Moxy with the view state for the file-and-pay presenter; each getViewState call builds
 * a new EBMKCRAPaymentGstHst34FileAndPayView$$State that holds the commands the presenter sends
 * its view.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EBMKCRAPaymentGstHst34FileAndPayPresenter$$ViewStateProvider extends ViewStateProvider {
    public EBMKCRAPaymentGstHst34FileAndPayPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EBMKCRAPaymentGstHst34FileAndPayView$$State();
    }
}
