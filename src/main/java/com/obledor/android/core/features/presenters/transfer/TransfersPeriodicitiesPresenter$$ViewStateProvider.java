/*
 * Provides the Moxy view state for TransfersPeriodicitiesPresenter by creating a
 * TransfersPeriodicitiesView$$State.
 */
package com.obledor.android.core.features.presenters.transfer;

import com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state TransfersPeriodicitiesPresenter routes its view calls through.
 */
public class TransfersPeriodicitiesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // No caching: every call yields a separate state object.
        return new TransfersPeriodicitiesView$$State();
    }
}
