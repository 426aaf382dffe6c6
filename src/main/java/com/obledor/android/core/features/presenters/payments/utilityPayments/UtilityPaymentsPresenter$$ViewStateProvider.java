/*
 * Binds UtilityPaymentsPresenter to UtilityPaymentsView$$State, which Moxy uses to queue that
 * presenter's view commands and replay them on attach.
 */
package com.obledor.android.core.features.presenters.payments.utilityPayments;

import com.obledor.android.core.features.views.payments.utilityPayments.UtilityPaymentsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UtilityPaymentsPresenter routes its view calls through.
 */
public class UtilityPaymentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance every call, so histories stay separate.
        return new UtilityPaymentsView$$State();
    }
}
