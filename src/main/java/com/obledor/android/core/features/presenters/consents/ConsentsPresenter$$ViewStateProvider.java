/*
 * Provides the ConsentsView$$State through which Moxy routes ConsentsPresenter's commands to
 * attached views.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.features.views.consents.ConsentsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ConsentsPresenter routes its view calls through.
 */
public class ConsentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a fresh instance per call, and keeps nothing between calls.
        return new ConsentsView$$State();
    }
}
