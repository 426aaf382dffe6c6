/*
 * Supplies GetReasonsPresenter's Moxy view state, a GetReasonsView$$State that holds and applies
 * its commands for attached views.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.features.views.forgetData.GetReasonsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state GetReasonsPresenter routes its view calls through.
 */
public class GetReasonsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance per call, so no state is shared between calls.
        return new GetReasonsView$$State();
    }
}
