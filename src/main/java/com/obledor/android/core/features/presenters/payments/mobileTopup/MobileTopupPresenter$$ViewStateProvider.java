/*
 * Binds MobileTopupPresenter to MobileTopUpView$$State, through which Moxy records and replays
 * that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.payments.mobileTopup;

import com.obledor.android.core.features.views.payments.mobileTopup.MobileTopUpView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state MobileTopupPresenter routes its view calls through.
 */
public class MobileTopupPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call creates a fresh state, never a shared one.
        return new MobileTopUpView$$State();
    }
}
