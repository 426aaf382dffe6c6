/*
 * Supplies the view state for RecoverUsernameByContactPresenter: each getViewState call here
 * returns a new RecoverUsernameByContactView$$State instance.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RecoverUsernameByContactPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecoverUsernameByContactView$$State();
    }
}
