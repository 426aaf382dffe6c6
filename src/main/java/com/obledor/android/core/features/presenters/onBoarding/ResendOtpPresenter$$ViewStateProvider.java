/*
 * Binds ResendOtpPresenter to ResendOtpView$$State, the Moxy view state that records view commands
 * for reattached views.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.features.views.onBoarding.ResendOtpView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ResendOtpPresenter routes its view calls through.
 */
public class ResendOtpPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call creates a new state, so recorded commands stay separate.
        return new ResendOtpView$$State();
    }
}
