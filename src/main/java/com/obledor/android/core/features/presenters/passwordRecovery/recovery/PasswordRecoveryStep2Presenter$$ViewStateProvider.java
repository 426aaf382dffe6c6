/*
 * Binds PasswordRecoveryStep2Presenter to PasswordRecoveryStep2View$$State, which Moxy uses to
 * buffer that presenter's view commands and replay them to attached views.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep2View$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PasswordRecoveryStep2Presenter routes its view calls through.
 */
public class PasswordRecoveryStep2Presenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call returns a fresh instance rather than a shared one.
        return new PasswordRecoveryStep2View$$State();
    }
}
