/*
 * Binds CorePresenter to a CoreView$$State, the Moxy view state that carries its commands to
 * attached views.
 */
package com.obledor.android.core.features.presenters.core;

import com.obledor.android.core.features.views.core.CoreView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CorePresenter routes its view calls through.
 */
public class CorePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new instance, and this class caches nothing.
        return new CoreView$$State();
    }
}
