/*
 * Provides CurrentAccountsDetailsPresenter with a CurrentAccountsDetailsView$$State, through which
 * Moxy applies its commands to attached views.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsDetailsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CurrentAccountsDetailsPresenter routes its view calls through.
 */
public class CurrentAccountsDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new instance each call, so no state is shared between calls.
        return new CurrentAccountsDetailsView$$State();
    }
}
