/*
 * Binds GetBankPresenter to GetBankView$$State, the Moxy view state that records and replays that
 * presenter's view commands.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.features.views.openBanking.GetBankView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state GetBankPresenter routes its view calls through.
 */
public class GetBankPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state on every call, so histories are not shared.
        return new GetBankView$$State();
    }
}
