/*
 * Supplies the presenter's view state: each call to getViewState builds a new
 * GenericTableView$$State, through which all of the presenter's view commands pass.
 */
package ca.com.melvono.celero.pbc.genericTable;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GenericTablePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ca.com.melvono.celero.pbc.genericTable.GenericTableView$$State();
  }
}
