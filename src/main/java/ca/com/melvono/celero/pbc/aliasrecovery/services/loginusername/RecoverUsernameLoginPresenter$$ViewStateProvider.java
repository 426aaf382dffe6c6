/*
 * Supplies the view state for RecoverUsernameLoginPresenter: each getViewState call here returns a
 * new RecoverUsernameLoginView$$State instance.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RecoverUsernameLoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecoverUsernameLoginView$$State();
    }
}
