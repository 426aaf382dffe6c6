/*
 * Returns the Moxy view state for SocialBankingTransferPresenter, built as a
 * SocialBankingTransferView$$State.
 */
package com.obledor.android.core.features.presenters.transfer.socialBanking;

import com.obledor.android.core.features.views.transfer.socialBanking.SocialBankingTransferView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SocialBankingTransferPresenter routes its view calls through.
 */
public class SocialBankingTransferPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call constructs a fresh instance rather than returning a stored one.
        return new SocialBankingTransferView$$State();
    }
}
