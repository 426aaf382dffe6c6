/*
 * Creates the Moxy view state for OwnAccountTransferPresenter, an OwnAccountTransferView$$State
 * standing in for its views.
 */
package com.obledor.android.core.features.presenters.transfer.ownAccount;

import com.obledor.android.core.features.views.transfer.ownAccount.OwnAccountTransferView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OwnAccountTransferPresenter routes its view calls through.
 */
public class OwnAccountTransferPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call gives a separate instance; none is stored.
        return new OwnAccountTransferView$$State();
    }
}
