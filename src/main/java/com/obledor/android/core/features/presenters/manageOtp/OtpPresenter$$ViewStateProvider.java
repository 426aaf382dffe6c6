/*
 * Binds OtpPresenter to OtpView$$State, the Moxy view state between that presenter and its
 * attached views.
 */
package com.obledor.android.core.features.presenters.manageOtp;

import com.obledor.android.core.features.views.manageOtp.OtpView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state OtpPresenter routes its view calls through.
 */
public class OtpPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call yields a separate instance, never a shared one.
        return new OtpView$$State();
    }
}
