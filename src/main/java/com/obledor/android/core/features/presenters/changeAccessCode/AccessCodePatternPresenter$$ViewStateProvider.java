/*
 * Links AccessCodePatternPresenter to an AccessCodePatternView$$State, which Moxy uses to hold and
 * apply the presenter's commands to attached views.
 */
package com.obledor.android.core.features.presenters.changeAccessCode;

import com.obledor.android.core.features.views.changeAccessCode.AccessCodePatternView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state AccessCodePatternPresenter routes its view calls through.
 */
public class AccessCodePatternPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance on each call, and this class keeps no cache.
        return new AccessCodePatternView$$State();
    }
}
