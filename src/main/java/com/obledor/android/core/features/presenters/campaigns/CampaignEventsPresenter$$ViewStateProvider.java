/*
 * Gives CampaignEventsPresenter its Moxy view state, a CampaignEventsView$$State, through which
 * all of its view commands are routed.
 */
package com.obledor.android.core.features.presenters.campaigns;

import com.obledor.android.core.features.views.campaigns.CampaignEventsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CampaignEventsPresenter routes its view calls through.
 */
public class CampaignEventsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance on every call, and nothing is reused here.
        return new CampaignEventsView$$State();
    }
}
