/*
 * Gives Moxy a new TransferFundsView$$State each time the presenter's view state is requested.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransferFundsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TransferFundsView$$State();
    }
}
