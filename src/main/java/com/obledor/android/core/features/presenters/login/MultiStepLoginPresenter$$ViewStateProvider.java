/*
 * Returns a new MultiStepLoginView$$State on every getViewState call, giving each presenter its
 * own command queue that Moxy replays to views attaching later.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.MultiStepLoginView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MultiStepLoginPresenter routes its view calls through.
 */
public class MultiStepLoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MultiStepLoginView$$State();
    }
}
