/*
 * Provides InsertFavoritePresenter with an InsertFavoriteView$$State, the Moxy view state that
 * relays its commands to attached views.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state InsertFavoritePresenter routes its view calls through.
 */
public class InsertFavoritePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new object each call, and nothing is cached here.
        return new InsertFavoriteView$$State();
    }
}
