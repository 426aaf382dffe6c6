/*
 * Supplies ETransferOutgoingRequestPresenter's view state: each getViewState call returns a new
 * ETransferOutgoingRequestView$$State, through which the presenter reaches its views.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ETransferOutgoingRequestPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ETransferOutgoingRequestView$$State();
    }
}
