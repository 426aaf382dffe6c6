/*
 * Binds MessageDeletePresenter to MessageDeleteView$$State so Moxy can hold view commands while no
 * view is attached.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.features.views.messages.MessageDeleteView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MessageDeletePresenter routes its view calls through.
 */
public class MessageDeletePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new state each call, so commands are not shared.
        return new MessageDeleteView$$State();
    }
}
