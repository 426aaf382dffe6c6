/*
 * Supplies Moxy with AddPayeeMemberView$$State, the view state that AddPayeeMemberPresenter's
 * getViewState commands pass through.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddPayeeMemberPresenter$$ViewStateProvider extends ViewStateProvider {

  @SuppressWarnings("rawtypes")
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AddPayeeMemberView$$State();
  }
}
