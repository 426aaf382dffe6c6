/*
 * Supplies ETransferRenotifyPresenter's view state: each getViewState call returns a new
 * ETransferRenotifyView$$State for the presenter to call.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ETransferRenotifyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ETransferRenotifyView$$State();
    }
}
