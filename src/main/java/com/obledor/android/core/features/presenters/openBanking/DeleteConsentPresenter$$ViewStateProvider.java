/*
 * Binds DeleteConsentPresenter to DeleteConsentView$$State, which Moxy uses to queue view commands
 * while views come and go.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.features.views.openBanking.DeleteConsentView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state DeleteConsentPresenter routes its view calls through.
 */
public class DeleteConsentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a separate instance, never a shared one.
        return new DeleteConsentView$$State();
    }
}
