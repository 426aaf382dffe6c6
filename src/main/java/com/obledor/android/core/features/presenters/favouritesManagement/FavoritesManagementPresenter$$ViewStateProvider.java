/*
 * Pairs FavoritesManagementPresenter with a FavoritesManagementView$$State, which Moxy uses to
 * carry its commands to attached views.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state FavoritesManagementPresenter routes its view calls through.
 */
public class FavoritesManagementPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new instance on every call, and this class holds no state.
        return new FavoritesManagementView$$State();
    }
}
