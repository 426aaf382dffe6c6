/*
 * Gives Moxy a SameBankTransferView$$State, the object SameBankTransferPresenter addresses instead
 * of its views.
 */
package com.obledor.android.core.features.presenters.transfer.sameBank;

import com.obledor.android.core.features.views.transfer.sameBank.SameBankTransferView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SameBankTransferPresenter routes its view calls through.
 */
public class SameBankTransferPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state per call; nothing is kept in this provider.
        return new SameBankTransferView$$State();
    }
}
