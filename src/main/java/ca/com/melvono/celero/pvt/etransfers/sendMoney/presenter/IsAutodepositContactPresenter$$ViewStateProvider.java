/*
 * Lets Moxy create the view state for IsAutodepositContactPresenter; each call returns a new
 * IsAutodepositContactView$$State through which the presenter's view commands pass.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.presenter;

import ca.com.melvono.celero.pvt.etransfers.sendMoney.view.IsAutodepositContactView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class IsAutodepositContactPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IsAutodepositContactView$$State();
    }
}
