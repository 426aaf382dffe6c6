/*
 * Returns a separate LoansAccountsDetailsView$$State for every call, so presenters do not share
 * commands and Moxy can replay each queue to views that attach later.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.features.views.loansAccounts.LoansAccountsDetailsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoansAccountsDetailsPresenter routes its view calls through.
 */
public class LoansAccountsDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoansAccountsDetailsView$$State();
    }
}
