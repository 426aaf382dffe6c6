/*
 * Supplies Moxy with a new LoginTypeView$$State, the object that queues the presenter's view
 * commands and relays them to attached views.
 */
package ca.com.melvono.celero.pbc.preLogin.loginType;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoginTypePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginTypeView$$State();
    }
}
