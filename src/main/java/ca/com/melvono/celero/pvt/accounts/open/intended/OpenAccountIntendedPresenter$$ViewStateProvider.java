/*
 * Lets Moxy create the view state for OpenAccountIntendedPresenter; each call returns a new
 * OpenAccountIntendedView$$State.
 */
package ca.com.melvono.celero.pvt.accounts.open.intended;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenAccountIntendedPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenAccountIntendedView$$State();
    }
}
