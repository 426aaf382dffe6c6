/*
 * Binds PaymentsEntitiesProductsPresenter to PaymentsEntitiesProductsView$$State, which Moxy uses
 * to buffer and replay that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.features.views.payments.PaymentsEntitiesProductsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PaymentsEntitiesProductsPresenter routes its view calls through.
 */
public class PaymentsEntitiesProductsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call builds a separate instance, so recorded commands stay per presenter.
        return new PaymentsEntitiesProductsView$$State();
    }
}
