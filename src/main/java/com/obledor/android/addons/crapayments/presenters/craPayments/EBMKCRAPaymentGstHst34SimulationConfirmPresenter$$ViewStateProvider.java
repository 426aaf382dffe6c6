/*
 * Supplies Moxy with the view state for the simulation-confirm presenter; every getViewState call
 * returns a new EBMKCRAPaymentGstHst34SimulationConfirmView$$State that holds the commands that
 * presenter sends its view.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EBMKCRAPaymentGstHst34SimulationConfirmPresenter$$ViewStateProvider extends ViewStateProvider {
    public EBMKCRAPaymentGstHst34SimulationConfirmPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EBMKCRAPaymentGstHst34SimulationConfirmView$$State();
    }
}
