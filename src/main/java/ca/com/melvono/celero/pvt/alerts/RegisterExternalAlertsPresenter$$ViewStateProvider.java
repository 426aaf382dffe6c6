/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * RegisterExternalAlertsView$$State, which queues and forwards view commands.
 */
package ca.com.melvono.celero.pvt.alerts;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegisterExternalAlertsPresenter$$ViewStateProvider extends ViewStateProvider
{
  @Override
  public MvpViewState<? extends MvpView> getViewState()
  {
    return new RegisterExternalAlertsView$$State();
  }
}
