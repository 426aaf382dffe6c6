/*
 * Binds ReleaseNotesPresenter to ReleaseNotesView$$State, the Moxy view state that buffers view
 * commands and replays them on attach.
 */
package com.obledor.android.core.features.presenters.releaseNotes;

import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ReleaseNotesPresenter routes its view calls through.
 */
public class ReleaseNotesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call yields a fresh instance, never a shared one.
        return new ReleaseNotesView$$State();
    }
}
