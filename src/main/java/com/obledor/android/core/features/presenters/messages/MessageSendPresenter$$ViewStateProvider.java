/*
 * Binds MessageSendPresenter to MessageSendView$$State, which Moxy uses to buffer view commands
 * for that presenter.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.features.views.messages.MessageSendView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MessageSendPresenter routes its view calls through.
 */
public class MessageSendPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Built anew on each call, so states are never shared between presenters.
        return new MessageSendView$$State();
    }
}
