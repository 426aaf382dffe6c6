/*
 * Gives Moxy a new LegacyLoginView$$State on each call, which LegacyLoginPresenter then uses to
 * queue and deliver its view commands.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LegacyLoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LegacyLoginView$$State();
    }
}
