/*
 * Binds ManageDefaultOtpPresenter to ManageDefaultOtpView$$State, which Moxy uses to keep and
 * replay view commands for that presenter.
 */
package com.obledor.android.core.features.presenters.manageOtp;

import com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ManageDefaultOtpPresenter routes its view calls through.
 */
public class ManageDefaultOtpPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a fresh state per call, so no recorded commands carry over.
        return new ManageDefaultOtpView$$State();
    }
}
