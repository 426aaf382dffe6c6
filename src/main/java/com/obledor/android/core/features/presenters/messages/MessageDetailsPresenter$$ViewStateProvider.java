/*
 * Binds MessageDetailsPresenter to MessageDetailsView$$State, the Moxy view state that queues and
 * replays its view commands.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.features.views.messages.MessageDetailsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MessageDetailsPresenter routes its view calls through.
 */
public class MessageDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance per call keeps each presenter's command history separate.
        return new MessageDetailsView$$State();
    }
}
