/*
 * Binds UtilityTopupPresenter to UtilityTopupView$$State, the Moxy view state that buffers and
 * replays that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.payments.utilityTopup;

import com.obledor.android.core.features.views.payments.utilityTopup.UtilityTopupView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UtilityTopupPresenter routes its view calls through.
 */
public class UtilityTopupPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state per call, never shared between presenters.
        return new UtilityTopupView$$State();
    }
}
