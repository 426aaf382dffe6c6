/*
 * Binds MessagesCounterPresenter to MessagesCounterView$$State, the Moxy view state that buffers
 * view commands for that presenter.
 */
package com.obledor.android.core.features.presenters.messagesCounter;

import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MessagesCounterPresenter routes its view calls through.
 */
public class MessagesCounterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a distinct instance, so no command history is shared.
        return new MessagesCounterView$$State();
    }
}
