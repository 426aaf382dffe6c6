/*
 * Provides the Moxy view state for ManageWidgetsPresenter by building a ManageWidgetsView$$State.
 */
package com.obledor.android.core.features.presenters.widgets;

import com.obledor.android.core.features.views.widgets.ManageWidgetsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ManageWidgetsPresenter routes its view calls through.
 */
public class ManageWidgetsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance per call; no field holds it.
        return new ManageWidgetsView$$State();
    }
}
