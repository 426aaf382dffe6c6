/*
 * Provides a ContentView$$State as the Moxy view state behind ContentPresenter's view commands.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.features.views.contents.ContentView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ContentPresenter routes its view calls through.
 */
public class ContentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a fresh object on every call, with nothing stored between calls.
        return new ContentView$$State();
    }
}
