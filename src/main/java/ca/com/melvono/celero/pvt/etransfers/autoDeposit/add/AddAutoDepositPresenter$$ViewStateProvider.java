/*
 * Returns a new AddAutoDepositView$$State on each call, giving AddAutoDepositPresenter its queuing
 * view state.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddAutoDepositPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddAutoDepositView$$State();
    }
}
