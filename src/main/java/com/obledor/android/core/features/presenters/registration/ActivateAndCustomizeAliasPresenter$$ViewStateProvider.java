/*
 * Binds ActivateAndCustomizeAliasPresenter to ActivateAndCustomizeAliasView$$State, the Moxy view
 * state that records that presenter's view commands and replays them to attached views.
 */
package com.obledor.android.core.features.presenters.registration;

import com.obledor.android.core.features.views.registration.ActivateAndCustomizeAliasView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ActivateAndCustomizeAliasPresenter routes its view calls through.
 */
public class ActivateAndCustomizeAliasPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call builds a distinct instance, so nothing is shared.
        return new ActivateAndCustomizeAliasView$$State();
    }
}
