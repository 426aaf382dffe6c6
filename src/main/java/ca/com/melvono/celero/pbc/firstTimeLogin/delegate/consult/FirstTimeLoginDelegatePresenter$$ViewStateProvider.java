/*
 * Supplies a new FirstTimeLoginDelegateView$$State on each call, the object through which the
 * presenter's view commands are routed.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FirstTimeLoginDelegatePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FirstTimeLoginDelegateView$$State();
    }

}
