/*
 * Hands Moxy a new ValidateMobileView$$State on every call, so each presenter gets its own command
 * queue and view list.
 */
package ca.com.melvono.celero.pbc.validateContact.validateMobile;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ValidateMobilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ValidateMobileView$$State();
    }
}
