/*
 * Binds PaymentsEntitiesPresenter to PaymentsEntitiesView$$State, the Moxy view state that records
 * view commands and replays them on attach.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.features.views.payments.PaymentsEntitiesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PaymentsEntitiesPresenter routes its view calls through.
 */
public class PaymentsEntitiesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state per call, never shared between presenters.
        return new PaymentsEntitiesView$$State();
    }
}
