package ca.com.melvono.celero.pvt.chequeDeposit.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives ConfirmMDCPresenter a new ConfirmMDCView$$State, which queues the confirm view calls and
 * delivers them.
 */
public class ConfirmMDCPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfirmMDCView$$State();
    }
}
