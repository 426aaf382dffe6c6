/*
 * Binds CulturesPresenter to a CulturesView$$State, the Moxy view state that relays its commands
 * to attached views.
 */
package com.obledor.android.core.features.presenters.cultures;

import com.obledor.android.core.features.views.cultures.CulturesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CulturesPresenter routes its view calls through.
 */
public class CulturesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance per call, and this class keeps nothing.
        return new CulturesView$$State();
    }
}
