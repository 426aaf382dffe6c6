/*
 * Binds PasswordRecoveryPresenter to PasswordRecoveryView$$State, imported from the views recover
 * package, which Moxy uses to queue and replay view commands.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PasswordRecoveryPresenter routes its view calls through.
 */
public class PasswordRecoveryPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance on every call, never shared.
        return new PasswordRecoveryView$$State();
    }
}
