/*
 * Hands Moxy the view state of UserEngagementHubPresenter, a UserEngagementHubView$$State its view
 * calls pass through.
 */
package com.obledor.android.core.features.presenters.userEngagementHub;

import com.obledor.android.core.features.views.userEngagementHub.UserEngagementHubView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UserEngagementHubPresenter routes its view calls through.
 */
public class UserEngagementHubPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance every time instead of a cached one.
        return new UserEngagementHubView$$State();
    }
}
