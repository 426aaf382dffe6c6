/*
 * Binds OpenBankingConsentDetailListPresenter to OpenBankingConsentDetailListView$$State, the Moxy
 * view state that buffers its view commands for replay.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OpenBankingConsentDetailListPresenter routes its view calls through.
 */
public class OpenBankingConsentDetailListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance per call keeps each presenter's command history separate from others.
        return new OpenBankingConsentDetailListView$$State();
    }
}
