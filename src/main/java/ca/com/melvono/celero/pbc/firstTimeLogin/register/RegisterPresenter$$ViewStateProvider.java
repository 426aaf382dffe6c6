/*
 * Gives Moxy a new RegisterView$$State on each call, which RegisterPresenter uses to queue and
 * deliver its view commands.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.register;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegisterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegisterView$$State();
    }
}
