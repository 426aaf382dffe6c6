/*
 * Gives Moxy a new ValidateRecoverUsernameView$$State to act as this presenter's view state.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ValidateRecoverUsernamePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ValidateRecoverUsernameView$$State();
    }
}
