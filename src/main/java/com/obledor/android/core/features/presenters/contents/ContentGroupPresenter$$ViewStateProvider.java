/*
 * Supplies ContentGroupPresenter's Moxy view state, a ContentGroupView$$State that relays its
 * commands to attached views.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.features.views.contents.ContentGroupView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ContentGroupPresenter routes its view calls through.
 */
public class ContentGroupPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new instance per call, and this class keeps no cache.
        return new ContentGroupView$$State();
    }
}
