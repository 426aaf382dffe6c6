/*
 * Returns a new ViewEStatementsView$$State on every call, so no command queue is shared between
 * callers.
 */
package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ViewEStatementsPresenter$$ViewStateProvider extends ViewStateProvider {
  public MvpViewState<? extends MvpView> getViewState() {
    return new ViewEStatementsView$$State();
  }
}
