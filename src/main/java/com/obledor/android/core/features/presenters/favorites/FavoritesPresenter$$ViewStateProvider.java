/*
 * Binds FavoritesPresenter to a FavoritesView$$State, the Moxy view state that holds its commands
 * for attached views.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.features.views.favorites.FavoritesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state FavoritesPresenter routes its view calls through.
 */
public class FavoritesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a fresh instance per call, with nothing cached between calls.
        return new FavoritesView$$State();
    }
}
