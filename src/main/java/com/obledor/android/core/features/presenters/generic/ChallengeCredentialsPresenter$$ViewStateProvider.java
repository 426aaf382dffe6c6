/*
 * Builds a fresh ChallengeCredentialsView$$State each time Moxy asks, so every presenter instance
 * keeps its own record of view commands for views that attach later.
 */
package com.obledor.android.core.features.presenters.generic;

import com.obledor.android.core.features.views.generic.ChallengeCredentialsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ChallengeCredentialsPresenter routes its view calls through.
 */
public class ChallengeCredentialsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChallengeCredentialsView$$State();
    }
}
