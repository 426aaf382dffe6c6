/*
 * Hands Moxy the OtherBankTransferView$$State that OtherBankTransferPresenter sends its view calls
 * through.
 */
package com.obledor.android.core.features.presenters.transfer.otherBank;

import com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OtherBankTransferPresenter routes its view calls through.
 */
public class OtherBankTransferPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Created anew each time; the provider keeps nothing between calls.
        return new OtherBankTransferView$$State();
    }
}
