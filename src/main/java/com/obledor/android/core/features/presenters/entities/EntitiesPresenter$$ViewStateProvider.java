/*
 * Binds EntitiesPresenter to an EntitiesView$$State, the Moxy view state that holds its commands
 * for attached views.
 */
package com.obledor.android.core.features.presenters.entities;

import com.obledor.android.core.features.views.entities.EntitiesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state EntitiesPresenter routes its view calls through.
 */
public class EntitiesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a fresh instance per call, with no caching here.
        return new EntitiesView$$State();
    }
}
