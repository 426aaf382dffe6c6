/*
 * Moxy provider that gives ManagePayeesPresenter a new ManagePayeesView$$State, the proxy that
 * records its view calls and delivers them.
 */
package ca.com.melvono.celero.pvt.payments.managePayees;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class ManagePayeesPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    MvpViewState viewState;

    viewState = new ManagePayeesView$$State();

    return viewState;
  }
}
