/*
 * Supplies Moxy with the PreLoginWidgetsView$$State that PreLoginWidgetsPresenter calls instead of
 * its views.
 */
package com.obledor.android.core.features.presenters.widgets;

import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PreLoginWidgetsPresenter routes its view calls through.
 */
public class PreLoginWidgetsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Always newly built; this provider stores nothing.
        return new PreLoginWidgetsView$$State();
    }
}
