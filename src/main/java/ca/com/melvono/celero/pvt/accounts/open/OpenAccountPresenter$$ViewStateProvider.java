/*
 * Gives Moxy an OpenAccountView$$State to use as OpenAccountPresenter's view state.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenAccountPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenAccountView$$State();
    }

}
