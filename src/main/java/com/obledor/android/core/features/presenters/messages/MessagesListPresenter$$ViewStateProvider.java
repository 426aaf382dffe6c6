/*
 * Binds MessagesListPresenter to MessagesListView$$State, the Moxy view state that records view
 * commands for later replay.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.features.views.messages.MessagesListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MessagesListPresenter routes its view calls through.
 */
public class MessagesListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call builds its own instance rather than reusing one.
        return new MessagesListView$$State();
    }
}
