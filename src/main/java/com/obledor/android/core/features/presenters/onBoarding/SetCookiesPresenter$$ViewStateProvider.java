/*
 * Binds SetCookiesPresenter to SetCookiesView$$State, through which Moxy buffers and replays that
 * presenter's view commands.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.features.views.onBoarding.SetCookiesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SetCookiesPresenter routes its view calls through.
 */
public class SetCookiesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance each call rather than a shared one.
        return new SetCookiesView$$State();
    }
}
