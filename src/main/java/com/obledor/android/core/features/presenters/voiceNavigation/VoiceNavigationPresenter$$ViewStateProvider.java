/*
 * Creates the Moxy view state that VoiceNavigationPresenter uses in place of its views directly.
 */
package com.obledor.android.core.features.presenters.voiceNavigation;

import com.obledor.android.core.features.views.voiceNavigation.VoiceNavigationView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state VoiceNavigationPresenter routes its view calls through.
 */
public class VoiceNavigationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A separate VoiceNavigationView$$State per call; nothing is stored.
        return new VoiceNavigationView$$State();
    }
}
