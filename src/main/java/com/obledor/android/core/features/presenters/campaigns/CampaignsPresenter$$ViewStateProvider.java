/*
 * Provides the CampaignsView$$State that Moxy places between CampaignsPresenter and the views
 * attached to it.
 */
package com.obledor.android.core.features.presenters.campaigns;

import com.obledor.android.core.features.views.campaigns.CampaignsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CampaignsPresenter routes its view calls through.
 */
public class CampaignsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a freshly built state on each call, with no caching here.
        return new CampaignsView$$State();
    }
}
