/*
 * Supplies the RequestChequesView$$State that Moxy places between RequestChequesPresenter and the
 * views attached to it.
 */
package com.obledor.android.core.features.presenters.cheques.requestCheques;

import com.obledor.android.core.features.views.cheques.requestCheques.RequestChequesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state RequestChequesPresenter routes its view calls through.
 */
public class RequestChequesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance is built per call, and this class stores nothing between calls.
        return new RequestChequesView$$State();
    }
}
