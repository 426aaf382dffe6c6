/*
 * Supplies Moxy with the view state for UserCredentialPresenter, building a new
 * UserCredentialView$$State on each getViewState call.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.otp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UserCredentialPresenter$$ViewStateProvider extends ViewStateProvider {
    public UserCredentialPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new UserCredentialView$$State();
    }
}
