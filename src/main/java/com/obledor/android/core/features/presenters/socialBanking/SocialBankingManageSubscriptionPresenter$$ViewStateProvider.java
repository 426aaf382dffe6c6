/*
 * Gives Moxy the view-state object for SocialBankingManageSubscriptionPresenter, the object the
 * presenter talks to in place of its views.
 */
package com.obledor.android.core.features.presenters.socialBanking;

import com.obledor.android.core.features.views.socialBanking.SocialBankingManageSubscriptionView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SocialBankingManageSubscriptionPresenter routes its view calls through.
 */
public class SocialBankingManageSubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a fresh state on each call; nothing is cached here.
        return new SocialBankingManageSubscriptionView$$State();
    }
}
