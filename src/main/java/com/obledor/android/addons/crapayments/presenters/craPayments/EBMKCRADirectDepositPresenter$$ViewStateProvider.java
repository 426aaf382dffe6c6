/*
 * Gives Moxy the view state for EBMKCRADirectDepositPresenter: getViewState returns a new
 * EBMKCRADirectDepositView$$State on each call, and the presenter sends its view commands through
 * it.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRADirectDepositView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EBMKCRADirectDepositPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EBMKCRADirectDepositView$$State();
    }
}
