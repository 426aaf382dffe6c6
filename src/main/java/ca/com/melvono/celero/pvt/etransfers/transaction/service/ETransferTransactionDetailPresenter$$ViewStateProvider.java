/*
 * Supplies the Moxy view state for ETransferTransactionDetailPresenter: each getViewState call
 * returns a new ETransferTransactionDetailView$$State.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ETransferTransactionDetailPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return  new ETransferTransactionDetailView$$State();
  }
}
