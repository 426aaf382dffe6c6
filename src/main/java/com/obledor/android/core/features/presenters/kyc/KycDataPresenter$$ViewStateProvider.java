/*
 * Returns a new KycDataView$$State on every call, so each presenter queues its own view commands
 * and Moxy can replay them to views that attach later.
 */
package com.obledor.android.core.features.presenters.kyc;

import com.obledor.android.core.features.views.kyc.KycDataView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state KycDataPresenter routes its view calls through.
 */
public class KycDataPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new KycDataView$$State();
    }
}
