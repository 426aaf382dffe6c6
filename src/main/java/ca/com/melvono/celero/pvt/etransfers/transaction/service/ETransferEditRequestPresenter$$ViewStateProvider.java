/*
 * Supplies Moxy with the view state for ETransferEditRequestPresenter, creating a new
 * ETransferEditRequestView$$State each time getViewState is called.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ETransferEditRequestPresenter$$ViewStateProvider extends ViewStateProvider {
    public ETransferEditRequestPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new ETransferEditRequestView$$State();
    }
}
