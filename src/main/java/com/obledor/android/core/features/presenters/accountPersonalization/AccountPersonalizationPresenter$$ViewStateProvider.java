/*
 * Moxy calls getViewState to give AccountPersonalizationPresenter the object that all its view
 * commands pass through, so views that attach later can receive them.
 */
package com.obledor.android.core.features.presenters.accountPersonalization;

import com.obledor.android.core.features.views.accountPersonalization.AccountPersonalizationView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state AccountPersonalizationPresenter routes its view calls through.
 */
public class AccountPersonalizationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // The state is built anew on each call.
        return new AccountPersonalizationView$$State();
    }
}
