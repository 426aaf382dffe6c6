/*
 * Lets Moxy create the view state for its presenter, returning a new EmailTokenView$$State on each
 * call.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EmailTokenPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new EmailTokenView$$State();
  }
}
