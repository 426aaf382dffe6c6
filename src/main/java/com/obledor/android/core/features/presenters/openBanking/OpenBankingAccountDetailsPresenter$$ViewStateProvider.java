/*
 * Binds OpenBankingAccountDetailsPresenter to OpenBankingAccountDetailsView$$State, through which
 * Moxy holds and replays that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.features.views.openBanking.OpenBankingAccountDetailsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OpenBankingAccountDetailsPresenter routes its view calls through.
 */
public class OpenBankingAccountDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call yields its own instance, so recorded commands never leak between presenters.
        return new OpenBankingAccountDetailsView$$State();
    }
}
