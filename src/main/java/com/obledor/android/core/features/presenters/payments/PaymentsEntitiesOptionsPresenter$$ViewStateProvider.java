/*
 * Binds PaymentsEntitiesOptionsPresenter to PaymentsEntitiesOptionsView$$State, through which Moxy
 * queues and replays that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.features.views.payments.PaymentsEntitiesOptionsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PaymentsEntitiesOptionsPresenter routes its view calls through.
 */
public class PaymentsEntitiesOptionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call yields its own instance, so command histories are never shared between
        // presenters.
        return new PaymentsEntitiesOptionsView$$State();
    }
}
