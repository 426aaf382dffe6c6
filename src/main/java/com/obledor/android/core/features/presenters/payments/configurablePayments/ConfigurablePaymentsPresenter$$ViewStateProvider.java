/*
 * Binds ConfigurablePaymentsPresenter to ConfigurablePaymentsView$$State, the Moxy view state that
 * keeps that presenter's view commands for replay to attached views.
 */
package com.obledor.android.core.features.presenters.payments.configurablePayments;

import com.obledor.android.core.features.views.payments.configurablePayments.ConfigurablePaymentsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ConfigurablePaymentsPresenter routes its view calls through.
 */
public class ConfigurablePaymentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance per call, so no state is shared.
        return new ConfigurablePaymentsView$$State();
    }
}
