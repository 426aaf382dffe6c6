/*
 * Supplies Moxy with the view state for ETransferCancelPresenter, building a new
 * ETransferCancelView$$State on every getViewState call.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ETransferCancelPresenter$$ViewStateProvider extends ViewStateProvider {
    public ETransferCancelPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new ETransferCancelView$$State();
    }
}
