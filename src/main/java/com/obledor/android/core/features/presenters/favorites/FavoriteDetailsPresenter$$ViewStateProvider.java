/*
 * Supplies FavoriteDetailsPresenter's Moxy view state, a FavoriteDetailsView$$State that relays
 * its commands to attached views.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state FavoriteDetailsPresenter routes its view calls through.
 */
public class FavoriteDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance every time, and this class keeps no field.
        return new FavoriteDetailsView$$State();
    }
}
