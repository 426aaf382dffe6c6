/*
 * Moxy uses this provider to create the view state of BackgroundImageManagementPresenter, which
 * records view commands so that a view attaching again can receive them.
 */
package com.obledor.android.core.features.presenters.backgroundImageManagement;

import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state BackgroundImageManagementPresenter routes its view calls through.
 */
public class BackgroundImageManagementPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Nothing is cached; each call returns a new state.
        return new BackgroundImageManagementView$$State();
    }
}
