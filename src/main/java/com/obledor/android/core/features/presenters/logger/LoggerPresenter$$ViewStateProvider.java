/*
 * Creates a new LoggerView$$State on every call, so each presenter keeps a private command queue
 * that Moxy replays to views attaching after the commands.
 */
package com.obledor.android.core.features.presenters.logger;

import com.obledor.android.core.features.views.logger.LoggerView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoggerPresenter routes its view calls through.
 */
public class LoggerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoggerView$$State();
    }
}
