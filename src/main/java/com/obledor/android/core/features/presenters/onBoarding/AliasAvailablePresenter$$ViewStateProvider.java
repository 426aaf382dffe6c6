/*
 * Binds AliasAvailablePresenter to AliasAvailableView$$State, which Moxy uses to store and replay
 * that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.features.views.onBoarding.AliasAvailableView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state AliasAvailablePresenter routes its view calls through.
 */
public class AliasAvailablePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance per call, never shared between presenters.
        return new AliasAvailableView$$State();
    }
}
