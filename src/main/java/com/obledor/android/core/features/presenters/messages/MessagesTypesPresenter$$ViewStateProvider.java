/*
 * Binds MessagesTypesPresenter to MessagesTypesView$$State, through which Moxy queues and replays
 * that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.features.views.messages.MessagesTypesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MessagesTypesPresenter routes its view calls through.
 */
public class MessagesTypesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state per call keeps recorded commands separate per presenter.
        return new MessagesTypesView$$State();
    }
}
